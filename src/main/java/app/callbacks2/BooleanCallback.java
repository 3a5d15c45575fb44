/*
 * Wraps a single boolean as a ListenerSet event. Invoking it casts each listener to
 * Player.Listener and passes the stored flag to S.
 */
package app.callbacks2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanCallback implements ListenerSet.Event {
    public final boolean flag;

    public BooleanCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).S(this.flag);
    }
}
