package app.callbacks2;

import android.util.Pair;

/**
 * Posted by a MediaSourceList forwarder with an int value (kind 0: a DRM session was acquired, the
 * value is its state): hands the event to the list's analytics.
 */
public final class IndexedTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedTask(int value, int kind, Object target, Object argument) {
        this.value = value;
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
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
