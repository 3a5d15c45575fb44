package app.callbacks2;

/** ExoPlayerImpl state its listeners read: the audio session id. */
public final class h0_2 {
    public int M;
}
