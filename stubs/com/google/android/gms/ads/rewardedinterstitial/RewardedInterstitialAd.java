// Stand-in for Google Mobile Ads' RewardedInterstitialAd: loading reports "no fill" to the callback.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public final class RewardedInterstitialAd {
    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        AdLoadCallback.reportNoFill(callback);
    }
}
