package web;

import android.view.View;
import android.webkit.WebChromeClient;

/** Web chrome client of the module and entry web views: reports fullscreen video on and off. */
public class FullscreenChromeClient extends WebChromeClient {
    /** Told true on entering fullscreen and false on leaving it. */
    public interface FullscreenCallback {
        void onFullscreenToggled(boolean fullscreen);
    }

    public final FullscreenCallback callback;

    public FullscreenChromeClient(FullscreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        callback.onFullscreenToggled(true);
    }

    @Override
    public void onHideCustomView() {
        callback.onFullscreenToggled(false);
    }
}
