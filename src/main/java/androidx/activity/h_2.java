package androidx.activity;

/** The app's null-check helper that its dispatchers call before an unreachable branch throws. */
public final class h_2 {
    private h_2() {
    }

    /** Throws NullPointerException when value is null (Intrinsics.checkNotNull). */
    public static void l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
