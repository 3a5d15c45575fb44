/*
 * Receives interstitial load results for EntryDetailActivity. It stores the loaded ad on the
 * activity, or nulls it on failure, and then notifies the matching ActivityUtils2 helper.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;

import util.ActivityUtils2;

public final class EntryAdLoadCallback extends InterstitialAdLoadCallback {
    public final EntryDetailActivity activity;

    public EntryAdLoadCallback(EntryDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The field is updated first, so the helper called next sees the new ad state on the
        // activity.
        this.activity.interstitialAd = null;
        ActivityUtils2.onInterstitialFailed(this.activity);
    }


    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        ActivityUtils2.onInterstitialLoaded(this.activity);
    }
}
