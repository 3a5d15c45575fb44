package androidx.fragment.app;

import android.util.Pair;

import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

import java.net.URL;

import app.callbacks2.MediaSourceList;
import source.MediaSource;

/**
 * Posted steps with two arguments, one per kind: 1 forwards a DRM session error's event to the
 * player's analytics, any other kind shows a prepared module page in its web view.
 */
public final class ModulePageRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ModulePageRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) target;
                Pair pair = (Pair) first;
                forwarder.outer.analytics.forwardEvent((Integer) pair.first, (MediaSource.PlayerEvent) pair.second);
                break;
            }
            default: {
                ModuleWebViewActivity activity = (ModuleWebViewActivity) target;
                String pageUrl = (String) first;
                String html = (String) second;
                if (activity.isDestroyed() || activity.isFinishing() || activity.webView == null) {
                    return;
                }
                // Relative links in the page resolve against its scheme and host.
                String baseUrl = pageUrl;
                try {
                    URL url = new URL(pageUrl);
                    baseUrl = url.getProtocol() + "://" + url.getHost();
                } catch (Exception ignored) {
                }
                activity.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", pageUrl);
                break;
            }
        }
    }
}
