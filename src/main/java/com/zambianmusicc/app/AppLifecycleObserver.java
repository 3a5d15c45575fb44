package com.zambianmusicc.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the app went to the background: when the last started activity stops,
 * wasInBackground becomes true; it stays true until the next activity has resumed.
 */
public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public static boolean wasInBackground = false;
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cleared once the returning activity is shown (its onRestart has read the flag by then).
        if (started > 0) {
            wasInBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
        if (started == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
