/*
 * Passes ironSource rewarded-video events to its PlayerDialog: a failed load and a closed ad both
 * clear the dialog's loading state and open the post's player, so the user reaches the post either
 * way.
 */
package player;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/** ironSource rewarded-video events of a PlayerDialog's "Watch" for one placement (unit id). */
public final class IronSourceVideoListener implements LevelPlayRewardedVideoManualListener {
    public final PlayerDialog dialog;
    public final String placement;

    public IronSourceVideoListener(PlayerDialog dialog, String placement) {
        this.dialog = dialog;
        this.placement = placement;
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        dialog.onAdFailed();
    }

    @Override
    public void onAdClosed(AdInfo info) {
        dialog.onAdFinished();
    }
}
