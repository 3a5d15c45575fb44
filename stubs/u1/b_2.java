// Stand-in for the media player library's AnalyticsListener (minified u1.b_2) and its EventTime
// (a_2).
package u1;

public interface b_2 {
    /** Player released. */
    default void y0(a_2 eventTime) {}

    /** When an analytics event happened. */
    final class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
