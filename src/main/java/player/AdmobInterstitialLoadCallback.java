/*
 * Hands an AdMob rewarded-interstitial load result to its PlayerDialog: success keeps the ad in
 * admobInterstitialAd and failure clears it, and both then end the pending request, so the post's
 * player opens either way.
 */
package player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/** AdMob rewarded-interstitial load result of a PlayerDialog's "Watch". */
public final class AdmobInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final PlayerDialog dialog;

    public AdmobInterstitialLoadCallback(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        dialog.admobInterstitialAd = ad;
        dialog.onAdFinished();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        dialog.admobInterstitialAd = null;
        dialog.onAdFailed();
    }
}
