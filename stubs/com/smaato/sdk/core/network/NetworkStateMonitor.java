// Stand-in for Smaato's network state monitor. It only serves ad loading, and no ad loads here,
// so a connectivity change has no one to tell.
package com.smaato.sdk.core.network;

public final class NetworkStateMonitor {
    /** Connectivity changed. */
    public static void c(NetworkStateMonitor monitor) {
    }
}
