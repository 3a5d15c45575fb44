package app.callbacks2;

/** State checks of the player code. */
public final class Assertions {
    private Assertions() {}

    /** Throws IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
