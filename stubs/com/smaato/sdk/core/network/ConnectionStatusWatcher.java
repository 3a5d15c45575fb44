// Stand-in for Smaato's connection watcher: its Callback is told when connectivity changes.
package com.smaato.sdk.core.network;

public final class ConnectionStatusWatcher {
    private ConnectionStatusWatcher() {
    }

    public interface Callback {
        void onConnectionStateChanged();
    }
}
