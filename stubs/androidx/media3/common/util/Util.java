// Stand-in for the media player library's Util.
package androidx.media3.common.util;

public final class Util {
    private Util() {}

    /** The value limited to [min, max]. */
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
