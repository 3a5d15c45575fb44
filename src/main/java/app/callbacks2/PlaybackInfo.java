package app.callbacks2;

import androidx.media3.common.Timeline;

/** PlaybackInfo: timeline, playback state and error, as the player's listeners get them. */
public final class PlaybackInfo {
    public final Timeline a;
    // 1 idle, 2 buffering, 3 ready, 4 ended
    public final int e;
    // the player error, null when none
    public final Exception f;

    public PlaybackInfo(Timeline timeline, int playbackState, Exception error) {
        this.a = timeline;
        this.e = playbackState;
        this.f = error;
    }
}
