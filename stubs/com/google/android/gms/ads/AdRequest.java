// Stand-in for Google Mobile Ads' AdRequest: carries nothing. Loads fill nothing unless a test sets
// fill (its own hook; no start, setting or config sets it).
package com.google.android.gms.ads;

public final class AdRequest {
    /** Test hook: while true, AdMob loads fill and report an ad's events. */
    public static boolean fill;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
