// Stand-in for Smaato's background-aware handler. It pauses ad steps while the app is in the
// background; no ad loads here, so no step is ever paused and unpausing has nothing to resume.
package com.smaato.sdk.core.appbgdetection;

public final class AppBackgroundAwareHandler {
    public void unpauseAction() {
    }

    /** The unpause step, posted for its handler (this$0). */
    public static final class a {
        public final AppBackgroundAwareHandler this$0;

        public a(AppBackgroundAwareHandler handler) {
            this.this$0 = handler;
        }
    }
}
