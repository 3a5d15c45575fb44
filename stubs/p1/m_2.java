// Stand-in for the media player library's Log (minified p1.m_2).
package p1;

import android.util.Log;

public final class m_2 {
    private m_2() {}

    /** Logs a warning. */
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
