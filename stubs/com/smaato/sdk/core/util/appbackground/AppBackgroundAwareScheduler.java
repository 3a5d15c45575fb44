// Stand-in for Smaato's background-aware scheduler. It holds ad steps while the app is in the
// background; no ad loads here, so its tick never has a held step to run.
package com.smaato.sdk.core.util.appbackground;

public final class AppBackgroundAwareScheduler {
    /** Scheduler tick. */
    public static void a(AppBackgroundAwareScheduler scheduler) {
    }
}
