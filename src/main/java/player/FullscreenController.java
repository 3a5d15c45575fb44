package player;

import web.FullscreenClient;

/**
 * The name the YouTube web player's dispatcher gives the fullscreen chrome client; it works as
 * FullscreenClient (its Listener is FullscreenClient.Listener).
 */
public final class FullscreenController extends FullscreenClient {
    public FullscreenController(Listener listener) {
        super(listener);
    }
}
