// Stand-in for Crashlytics' blocking event logger: logs events to a sink, waiting in the given unit.
package events;

import java.util.concurrent.TimeUnit;

import eventlog.AnalyticsEventSink;

public final class EventLogger {
    private final AnalyticsEventSink sink;
    private final TimeUnit unit;

    public EventLogger(AnalyticsEventSink sink, TimeUnit unit) {
        this.sink = sink;
        this.unit = unit;
    }
}
