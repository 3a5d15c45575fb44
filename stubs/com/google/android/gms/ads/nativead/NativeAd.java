// Stand-in for Google Mobile Ads' NativeAd. No native ad is ever loaded, so none is ever handed out.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private NativeAd() {
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
