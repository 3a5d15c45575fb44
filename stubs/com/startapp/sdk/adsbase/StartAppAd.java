// Stand-in for Start.io's StartAppAd: loading reports a failure ("no fill") to the listener, unless
// a test set fill (its own hook); a filled ad, shown, reports it is displayed and its video
// completed, and a second later that it is hidden.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class StartAppAd extends Ad {
    /** Test hook: while true, loads fill. */
    public static boolean fill;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fill) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
            });
        }
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void showAd(AdDisplayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.adDisplayed(this);
            videoListener.onVideoCompleted();
        });
        main.postDelayed(() -> listener.adHidden(this), 1000);
    }

    public enum AdMode {
        REWARDED_VIDEO
    }
}
