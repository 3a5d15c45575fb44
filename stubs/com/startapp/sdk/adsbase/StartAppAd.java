// Stand-in for Start.io's StartAppAd: loading reports a failure ("no fill") to the listener.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
        }
    }

    public enum AdMode {
        REWARDED_VIDEO
    }
}
