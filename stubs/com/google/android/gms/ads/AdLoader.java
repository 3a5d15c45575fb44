// Stand-in for Google Mobile Ads' AdLoader: a load reports "no fill" to the ad listener, unless a
// test set AdRequest.fill; then the native ad goes to the builder's listener, and the ad listener
// hears it loaded, a second later that it was clicked and opened its screen, and a second after
// that that the screen closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        AdListener ads = builder.adListener;
        if (!AdRequest.fill) {
            main.post(() -> ads.onAdFailedToLoad(LoadAdError.NO_FILL));
            return;
        }
        main.post(() -> {
            builder.nativeListener.onNativeAdLoaded(new NativeAd());
            ads.onAdLoaded();
        });
        main.postDelayed(() -> {
            ads.onAdClicked();
            ads.onAdOpened();
        }, 1000);
        main.postDelayed(ads::onAdClosed, 2000);
    }

    public static final class Builder {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
