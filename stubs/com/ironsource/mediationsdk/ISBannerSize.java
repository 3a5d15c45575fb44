// Stand-in for ironSource's ISBannerSize.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /** The 300x250 rectangle slot. */
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
