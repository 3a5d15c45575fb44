package player;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** Start.io rewarded-video load result of a PlayerDialog's "Watch". */
public final class StartAppLoadListener implements AdEventListener {
    public final PlayerDialog dialog;

    public StartAppLoadListener(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        dialog.onAdFinished();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        dialog.onAdFailed();
    }
}
