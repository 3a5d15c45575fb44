// Stand-in for the media player library's ListenerSet (renamed copy common.Callbacks), of which
// the callers use the event type.
package common;

public final class Callbacks {
    private Callbacks() {}

    /** An event sent to one listener. */
    public interface Callback2 {
        void invoke(Object listener);
    }
}
