// Stand-in for a merged event runnable of the media player library (renamed copy
// events.EventTask); kind picks the event. Kind 2: a MediaSourceList forwarder's DRM event,
// handed to the list's analytics.
package events;

import android.util.Pair;

import app.callbacks2.MediaSourceList;

public final class EventTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public EventTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) target;
                Pair<Integer, ?> idAndEvent = (Pair<Integer, ?>) argument;
                forwarder.outer.analytics.forwardEvent(idAndEvent.first, idAndEvent.second);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
