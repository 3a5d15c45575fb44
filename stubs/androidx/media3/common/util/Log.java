// Stand-in for the media player library's Log.
package androidx.media3.common.util;

public final class Log {
    private Log() {}

    /** Logs a warning. */
    public static void g(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
