// Stand-in for the media player library's Player interface (minified m1.i0_2), with its
// Listener (c_2) and Events (b_2) as the app's player callbacks use them.
package m1;

public interface i0_2 {

    /** Sets the track selection parameters (which track types are off, which tracks are forced). */
    void T(q0_2 parameters);

    /** Player listener; every callback does nothing unless the listener overrides it. */
    interface c_2 {
        /** The player's events of one looper turn. */
        default void U(b_2 events) {}
        /** Whether the player is playing. */
        default void S(boolean isPlaying) {}
        /** Surface size in pixels. */
        default void m0(int width, int height) {}
        /** Timeline changed; the reason is passed. */
        default void X(int reason) {}
        /** Track selection parameters changed. */
        default void J(q0_2 parameters) {}
        /** Player error changed (null when cleared). */
        default void M(Exception error) {}
        /** Video size changed. */
        default void f(u0_2 videoSize) {}
        /** Playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
        default void N(int playbackState) {}
        /** Media metadata changed. */
        default void H(p_2 metadata) {}
        /** Audio session id changed. */
        default void n0(int audioSessionId) {}
        /** Text cues changed. */
        default void d(o1.b_2 cues) {}
    }

    /** The set of events that happened together, as a flag set. */
    final class b_2 {
        public final t_2 a;

        public b_2(t_2 flags) {
            this.a = flags;
        }
    }
}
