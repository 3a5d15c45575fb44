/*
 * Hands an AdMob rewarded-video load result to its PlayerDialog: the loaded ad is kept in
 * admobRewardedAd or the field is cleared on failure, and either way the dialog ends its pending
 * request and opens the player.
 */
package player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** AdMob rewarded-video load result of a PlayerDialog's "Watch". */
public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final PlayerDialog dialog;

    public AdmobRewardedLoadCallback(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        dialog.admobRewardedAd = ad;
        dialog.onAdFinished();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        dialog.admobRewardedAd = null;
        dialog.onAdFailed();
    }
}
