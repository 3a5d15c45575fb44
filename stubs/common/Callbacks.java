// Stand-in for the media player library's ListenerSet (renamed copy common.Callbacks), of which
// the callers use the event type: the minified copy's event (p1.l_2.a_2) under another name.
package common;

public final class Callbacks {
    private Callbacks() {}

    /** An event sent to one listener. */
    public interface Callback2 extends p1.l_2.a_2 {
    }
}
