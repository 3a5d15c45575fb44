// Stand-in for the media player library's Player interface, with its
// Listener (Listener) and Events (Events) as the app's player callbacks use them.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;


public interface Player {

    /** Sets the track selection parameters (which track types are off, which tracks are forced). */
    void T(TrackSelectionParameters parameters);

    /** Player listener; every callback does nothing unless the listener overrides it. */
    interface Listener {
        /** The player's events of one looper turn. */
        default void U(Events events) {}
        /** Whether the player is playing. */
        default void S(boolean isPlaying) {}
        /** Surface size in pixels. */
        default void m0(int width, int height) {}
        /** Timeline changed; the reason is passed. */
        default void X(int reason) {}
        /** Track selection parameters changed. */
        default void J(TrackSelectionParameters parameters) {}
        /** Player error changed (null when cleared). */
        default void M(Exception error) {}
        /** Video size changed. */
        default void f(VideoSize videoSize) {}
        /** Playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
        default void N(int playbackState) {}
        /** Media metadata changed. */
        default void H(MediaMetadata metadata) {}
        /** Audio session id changed. */
        default void n0(int audioSessionId) {}
        /** Text cues changed. */
        default void d(CueGroup cues) {}
    }

    /** The set of events that happened together, as a flag set. */
    final class Events {
        public final FlagSet a;

        public Events(FlagSet flags) {
            this.a = flags;
        }
    }
}
