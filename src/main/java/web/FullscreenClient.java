package web;

import android.view.View;
import android.webkit.WebChromeClient;

/** Web chrome client of the in-app browser: tells its listener when a page video enters or leaves fullscreen. */
public class FullscreenClient extends WebChromeClient {
    /** Told true on entering fullscreen and false on leaving it. */
    public interface Listener {
        void onFullscreenChanged(boolean fullscreen);
    }

    public final Listener listener;

    public FullscreenClient(Listener listener) {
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
