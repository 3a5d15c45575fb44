package app.callbacks2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ui.DetailActivity;

import com.zambianmusicc.app.model.streaming.Server;

/**
 * Base of the web player screens: plays the post's stream page (b_url) in the web view. When the
 * post's server names a check selector, the page is fetched first (DispatchTask kind 14) and opens
 * only once the selector matches something in it; until then the check repeats after the
 * server's delay.
 */
public abstract class StreamActivity extends DetailActivity {
    /** Runs the repeated checks on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkStream();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The server the stream plays from, or null. */
    public Server getServer() {
        return getCurrentServer();
    }

    /** Opens the stream now, or checks its page first when the server asks for it. */
    public void checkStream() {
        if (TextUtils.isEmpty(pageUrl) || isFinishing() || isDestroyed()) {
            return;
        }
        Server server = getServer();
        if (server == null || TextUtils.isEmpty(server.checkElementsCss)) {
            openStream(this, pageUrl);
        } else {
            executor.execute(new DispatchTask(pageUrl, 14, this));
        }
    }

    /** Loads the stream page url into activity's web view (from any thread). */
    public static void openStream(StreamActivity activity, String url) {
        activity.runOnUiThread(() -> {
            if (activity.webView != null && !activity.isDestroyed()) {
                activity.webView.loadUrl(url);
            }
        });
    }
}
