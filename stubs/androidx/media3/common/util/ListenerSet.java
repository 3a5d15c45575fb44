// Stand-in for the media player library's ListenerSet, of which the callers
// use the event (a_2) and iteration-finished (b_2) callbacks.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet {

    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Called for each listener once the events of one turn have been sent, with their flags. */
    public interface b_2 {
        void a(Object listener, FlagSet flags);
    }
}
