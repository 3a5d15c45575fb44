/*
 * Passes Audience Network rewarded-video events to its PlayerDialog; an error and a close both end
 * the pending request and open the post's player.
 */
package player;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/** Audience Network rewarded-video events of a PlayerDialog's "Watch". */
public final class FacebookVideoAdListener implements RewardedVideoAdListener {
    public final PlayerDialog dialog;

    public FacebookVideoAdListener(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        dialog.onAdFailed();
    }

    @Override
    public void onRewardedVideoClosed() {
        dialog.onAdFinished();
    }
}
