package com.zambianmusicc.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;


import app.callbacks2.ActionDispatcher;
import app.callbacks2.DispatchCallback;
import config.RemoteConfig;

import java.lang.ref.WeakReference;
import androidx.activity.ActionRunnable;
import androidx.fragment.app.LoaderResultRunnable;
import androidx.preference.PreferenceManager;

/**
 * The launcher: shows the app's name while the start work runs, then opens the main screen.
 * After a delay (longer on the first run, flag "is_splash_delay_first_run") it posts
 * ActionRunnable kind 19, which clears the first-run flag and hands the start work to
 * LoaderResultRunnable kind 11 on a background thread, which opens the main screen in place
 * of this one. Meanwhile the remote settings are fetched and activated, then the ads set up.
 */
public final class StartActivity extends FragmentActivity {
    /** Splash time on the first run and on later runs. */
    static final long FIRST_RUN_DELAY_MS = 1500;
    static final long DELAY_MS = 300;

    final Handler handler = new Handler(Looper.getMainLooper());

    /** Weak handle on the start screen for the start work, which must not keep it alive. */
    public static final class ActivityRef {
        public final WeakReference<StartActivity> reference;

        public ActivityRef(StartActivity activity) {
            this.reference = new WeakReference<>(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        boolean firstRun = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE)
                .getBoolean("is_splash_delay_first_run", true);
        handler.postDelayed(new ActionRunnable(this, 19), firstRun ? FIRST_RUN_DELAY_MS : DELAY_MS);
        // The remote settings are fetched, then activated (ActionDispatcher.then), then on
        // completion the ads set up (ActionDispatcher.onComplete: TaskRunner 22); a failure sets
        // "is_load_failed".
        Context app = getApplicationContext();
        RemoteConfig.getInstance().fetch(app).onSuccessTask(new ActionDispatcher(RemoteConfig.getInstance(), 0))
                .addOnCompleteListener(new ActionDispatcher(app, 0)).addOnFailureListener(new DispatchCallback(app, 0));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
