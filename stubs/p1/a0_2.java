// Stand-in for the media player library's Util (minified p1.a0_2).
package p1;

public final class a0_2 {
    private a0_2() {}

    /** The value limited to [min, max]. */
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
