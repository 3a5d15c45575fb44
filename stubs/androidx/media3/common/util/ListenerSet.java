// Stand-in for the media player library's ListenerSet, of which the callers
// use the event (Event) and iteration-finished (IterationFinishedEvent) callbacks.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet {

    /** An event sent to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Called for each listener once the events of one turn have been sent, with their flags. */
    public interface IterationFinishedEvent {
        void a(Object listener, FlagSet flags);
    }
}
