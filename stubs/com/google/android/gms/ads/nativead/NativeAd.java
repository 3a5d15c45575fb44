// Stand-in for Google Mobile Ads' NativeAd: an ad with no content, handed out only by a filled
// AdLoader.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public NativeAd() {
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
