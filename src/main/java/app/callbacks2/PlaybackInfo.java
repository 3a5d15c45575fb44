package app.callbacks2;

/** PlaybackInfo: timeline, playback state and error, as the player's listeners get them. */
public final class PlaybackInfo {
    public final m1.n0_2 a;
    // 1 idle, 2 buffering, 3 ready, 4 ended
    public final int e;
    // the player error, null when none
    public final Exception f;

    public PlaybackInfo(m1.n0_2 timeline, int playbackState, Exception error) {
        this.a = timeline;
        this.e = playbackState;
        this.f = error;
    }
}
