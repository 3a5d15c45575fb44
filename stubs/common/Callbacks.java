// Stand-in for the media player library's ListenerSet (renamed copy common.Callbacks), of which
// the callers use the event type: the library-named copy's event (ListenerSet.Event) under another name.
package common;

import androidx.media3.common.util.ListenerSet;

public final class Callbacks {
    private Callbacks() {}

    /** An event sent to one listener. */
    public interface Callback2 extends ListenerSet.Event {
    }
}
