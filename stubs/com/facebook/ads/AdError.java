// Stand-in for Audience Network's AdError.
package com.facebook.ads;

public final class AdError {
    /** Every load here ends with this (Audience Network's NO_FILL, code 1001). */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
