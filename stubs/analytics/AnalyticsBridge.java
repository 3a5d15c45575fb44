// Stand-in for Crashlytics' analytics bridge: handlers wait in pendingHandlers until the
// analytics connector arrives and a dispatcher and logger are wired (never, here: no analytics).
package analytics;

import java.util.ArrayList;
import java.util.List;

import events.EventDispatcher;
import events.EventLogger;
import handlers.EventHandler;

public final class AnalyticsBridge {
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
    public EventDispatcher dispatcher;
    public EventLogger eventLogger;
}
