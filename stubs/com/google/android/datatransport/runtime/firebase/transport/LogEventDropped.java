// Stand-in for Google data transport's LogEventDropped; Reason is why events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
