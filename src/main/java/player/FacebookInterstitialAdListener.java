/*
 * Passes Audience Network rewarded-interstitial events to its PlayerDialog; an error and a close
 * both end the dialog's pending ad request, after which the post's player opens.
 */
package player;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedInterstitialAdListener;

/** Audience Network rewarded-interstitial events of a PlayerDialog's "Watch". */
public final class FacebookInterstitialAdListener implements RewardedInterstitialAdListener {
    public final PlayerDialog dialog;

    public FacebookInterstitialAdListener(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        dialog.onAdFailed();
    }

    @Override
    public void onRewardedInterstitialClosed() {
        dialog.onAdFinished();
    }
}
