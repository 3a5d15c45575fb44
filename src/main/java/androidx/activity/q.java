package androidx.activity;

import android.util.Log;

/** The crash reporter's logger: messages go to the "FirebaseCrashlytics" log tag. */
public final class q {
    public static final q d = new q("FirebaseCrashlytics");

    public final String tag;

    public q(String tag) {
        this.tag = tag;
    }

    /** Debug message, written only when debug logging is on for the tag. */
    public void D(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    /** Warning with an optional cause. */
    public void b0(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
