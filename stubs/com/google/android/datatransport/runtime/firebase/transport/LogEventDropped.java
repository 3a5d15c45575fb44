// Stand-in for Google data transport's LogEventDropped; a_2 is why events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
