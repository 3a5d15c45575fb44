// Stand-in for Crashlytics' event dispatcher: the handlers events go to.
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import handlers.EventHandler;

public final class EventDispatcher {
    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public void addHandler(EventHandler handler) {
        handlers.add(handler);
    }
}
