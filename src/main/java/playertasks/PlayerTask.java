/*
 * Runnable that, when run, hands one media source event to the analytics reached through its
 * target.
 */
package playertasks;

import android.util.Pair;

import app.callbacks2.MediaSourceList;
import source.MediaSource;

/** Posted player step (kind 1): forwards a media source event to the player's analytics. */
public final class PlayerTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public PlayerTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) target;
        // The argument must be a Pair of an Integer and a PlayerEvent; any other type fails its
        // cast with a ClassCastException.
        Pair pair = (Pair) argument;
        forwarder.outer.analytics.forwardEvent((Integer) pair.first, (MediaSource.PlayerEvent) pair.second);
    }
}
