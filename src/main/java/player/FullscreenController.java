package player;

import android.view.View;
import android.webkit.WebChromeClient;

/** Web chrome client of the YouTube web player: reports when the video enters or leaves fullscreen. */
public class FullscreenController extends WebChromeClient {
    /** Told true on entering fullscreen and false on leaving it. */
    public interface Listener {
        void onFullscreenChanged(boolean fullscreen);
    }

    public final Listener listener;

    public FullscreenController(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        listener.onFullscreenChanged(true);
    }

    @Override
    public void onHideCustomView() {
        listener.onFullscreenChanged(false);
    }
}
