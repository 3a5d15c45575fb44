// Stand-in for the media player library's AnalyticsListener and its EventTime
// (a_2).
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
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
