package player;

import android.content.Context;

import app.callbacks2.CallbackDispatcher;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.ActivityUtils2;

/** Start.io rewarded-video load result of a PlayerDialog's "Watch". */
public final class StartAppLoadListener implements AdEventListener {
    public final PlayerDialog dialog;

    public StartAppLoadListener(PlayerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The video shows: its display and hiding are written as on_rewarded_ad_opened and _closed, its
     * end reaches the dialog (CallbackDispatcher.onVideoCompleted, which reads no kind), and the
     * post plays once it is hidden.
     */
    @Override
    public void onReceiveAd(Ad ad) {
        Context context = dialog.requireContext();
        ((StartAppAd) ad).setVideoListener(new CallbackDispatcher(dialog, 0));
        ((StartAppAd) ad).showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed(Ad shown) {
                ActivityUtils2.notifyEvent(context, "on_rewarded_ad_opened");
            }

            @Override
            public void adHidden(Ad shown) {
                ActivityUtils2.notifyEvent(context, "on_rewarded_ad_closed");
                dialog.onAdFinished();
            }
        });
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        dialog.onAdFailed();
    }
}
