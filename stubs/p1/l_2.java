// Stand-in for the media player library's ListenerSet (minified p1.l_2), of which the callers
// use the event (a_2) and iteration-finished (b_2) callbacks.
package p1;

public final class l_2 {

    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Called for each listener once the events of one turn have been sent, with their flags. */
    public interface b_2 {
        void a(Object listener, m1.t_2 flags);
    }
}
