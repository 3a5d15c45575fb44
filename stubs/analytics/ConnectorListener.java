// Stand-in for Crashlytics' analytics connector listener: forwards analytics events through the
// dispatcher and logger wired into it.
package analytics;

import events.EventDispatcher;
import events.EventLogger;

public final class ConnectorListener {
    public EventDispatcher dispatcher;
    public EventLogger eventLogger;
}
