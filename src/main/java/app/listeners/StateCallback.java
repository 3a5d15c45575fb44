package app.listeners;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.ui.ModuleAdActivity;
import androidx.activity.ActionRunnable;

/**
 * Connectivity callback of the module screens (kind 1, ModuleAdActivity): when a network comes
 * back, the activity's banner is requested again on the main thread.
 */
public final class StateCallback extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public StateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        ModuleAdActivity activity = (ModuleAdActivity) target;
        // ActionRunnable kind 24 loads the banner unless the activity is gone or ads are off.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(activity, 24));
    }
}
