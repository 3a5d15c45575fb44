// Stand-in for Google data transport's minified Logging helper (tags prefixed "TRuntime.").
package i7;

import android.os.Build;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** The log tag for a component; before API 26, tags are cut to 23 characters. */
    public static String c(String tag) {
        String full = "TRuntime." + tag;
        return Build.VERSION.SDK_INT < 26 && full.length() > 23 ? full.substring(0, 23) : full;
    }

    /** Logs an error with its cause. */
    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), message, error);
    }

    /** Logs format filled with value at debug level, when that level is on for the tag. */
    public static void a(Object value, String tag, String format) {
        String t = c(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, value));
        }
    }
}
