// Stands in for kotlinx.coroutines' GlobalScope: the app-wide scope a paged list loads in.
package lg;

public final class r0_2 {
    /** The one global scope. */
    public static final r0_2 a = new r0_2();

    private r0_2() {
    }
}
