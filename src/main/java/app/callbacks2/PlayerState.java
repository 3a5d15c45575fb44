package app.callbacks2;

/** The player's state that its listeners are told about. */
public final class PlayerState {
    // 1 idle, 2 buffering, 3 ready, 4 ended
    public int playbackState = 1;
    public boolean playWhenReady;
    // 0 when playback is not suppressed
    public int playbackSuppressionReason;
    public boolean isLoading;

    /** Playing: ready, meant to play and not suppressed. */
    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }
}
