/*
 * Receives the result of an interstitial ad load for the entry details screen. On success it
 * stores the ad on the activity, and on failure it clears it. It then hands the activity to the
 * matching ActivityUtils2 helper.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;

import util.ActivityUtils2;

public final class DetailsAdLoadCallback extends InterstitialAdLoadCallback {
    public final EntryDetailsActivity activity;

    public DetailsAdLoadCallback(EntryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The field is set before the helper is called, so the activity already holds the outcome
        // when the helper runs.
        this.activity.interstitialAd = null;
        ActivityUtils2.onInterstitialFailed(this.activity);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        ActivityUtils2.onInterstitialLoaded(this.activity);
    }
}
