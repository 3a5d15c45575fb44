package androidx.activity;

/** The app's null-check helper that its dispatchers call before an unreachable branch throws. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException when value is null (Intrinsics.checkNotNull). */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
