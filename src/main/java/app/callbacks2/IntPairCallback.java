/*
 * Listener-set event that casts each listener to Player.Listener and calls m0 with the two stored
 * ints, in constructor order.
 */
package app.callbacks2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Listener event that passes two int values to {@code m0}.
 */
public final class IntPairCallback implements ListenerSet.Event {

    public final int sourceClass;
    public final int event;

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).m0(sourceClass, event);
    }

    public IntPairCallback(int sourceClass, int event) {
        this.sourceClass = sourceClass;
        this.event = event;
    }
}
