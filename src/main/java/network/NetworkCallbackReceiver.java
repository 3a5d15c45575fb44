/*
 * Bridges connectivity events to the related screens' banners: the main-thread Runnable picks the
 * fragment type from kind and reloads its banner only while that fragment is attached and still
 * has a view.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;

/**
 * Network callback of the related screens: when a network comes back, the screen's ad slot is
 * loaded again on the main thread (kind 8 RelatedMuvFragment, 9 RelatedMuvExoFragment).
 */
public final class NetworkCallbackReceiver extends ConnectivityManager.NetworkCallback {
    public final Object target;
    /**
     * Selects the cast in run: 8 is RelatedMuvFragment, and any other value falls to the
     * RelatedMuvExoFragment branch.
     */
    public final int kind;

    public NetworkCallbackReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        // ConnectivityManager calls onAvailable off the main thread, so the view work is posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 8: {
                        RelatedMuvFragment fragment = (RelatedMuvFragment) target;
                        if (fragment.isAdded() && fragment.mView != null) {
                            fragment.loadBanner();
                        }
                        break;
                    }
                    default: {
                        RelatedMuvExoFragment fragment = (RelatedMuvExoFragment) target;
                        if (fragment.isAdded() && fragment.mView != null) {
                            fragment.loadBanner();
                        }
                        break;
                    }
                }
            }
        });
    }
}
