// Stand-in for Google Mobile Ads' InterstitialAd: loading reports "no fill" to the callback, a
// second later (a network round trip), unless a test set AdRequest.fill; a filled ad, shown, reports
// it shows and, a second later, that it is dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (AdRequest.fill) {
            main.post(() -> callback.onAdLoaded(new InterstitialAd()));
        } else {
            main.postDelayed(() -> AdLoadCallback.reportNoFill(callback), 1000);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdShowedFullScreenContent);
        main.postDelayed(callback::onAdDismissedFullScreenContent, 1000);
    }
}
