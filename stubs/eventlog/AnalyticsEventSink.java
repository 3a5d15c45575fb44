// Stand-in for Crashlytics' analytics event sink: logs events through an analytics connector.
package eventlog;

import measurement.AnalyticsConnector;

public final class AnalyticsEventSink {
    private final AnalyticsConnector connector;

    public AnalyticsEventSink(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
