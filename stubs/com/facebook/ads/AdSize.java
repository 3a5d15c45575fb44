// Stand-in for Audience Network's AdSize.
package com.facebook.ads;

public final class AdSize {
    /** The 300x250 rectangle slot. */
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
