package com.zambianmusicc.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The launcher: shows the app's name while the start work runs, then opens the main screen.
 * After a delay (longer on the first run, flag "is_splash_delay_first_run") it posts
 * androidx.activity.g kind 19, which clears the first-run flag and hands the start work to
 * androidx.fragment.app.h_2 kind 11 on a background thread; that work sets up the ads and then
 * opens the main screen in place of this one.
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
        setContentView(R.layout.h6_activity_loading);
        boolean firstRun = getSharedPreferences(androidx.preference.e_2.a(this), Context.MODE_PRIVATE)
                .getBoolean("is_splash_delay_first_run", true);
        handler.postDelayed(new androidx.activity.g(this, 19), firstRun ? FIRST_RUN_DELAY_MS : DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
