// Stand-in for Smaato's link handler.
package com.smaato.sdk.core.linkhandler;

public final class LinkHandler {
    private LinkHandler() {
    }

    /** Runs the callback once the link has been handled. */
    public static void a(Runnable callback) {
        callback.run();
    }
}
