// Stand-in for ironSource's IronSourceError.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    /** Every load here ends with this (ironSource's "no ads to show", code 509). */
    public static final IronSourceError NO_FILL = new IronSourceError(509, "No ads to show");

    public final int code;
    public final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
