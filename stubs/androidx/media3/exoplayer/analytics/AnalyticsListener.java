// Stand-in for the media player library's AnalyticsListener and its EventTime
// (EventTime).
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    /** Player released. */
    default void y0(EventTime eventTime) {}

    /** When an analytics event happened. */
    final class EventTime {
        public final long a;

        public EventTime(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
