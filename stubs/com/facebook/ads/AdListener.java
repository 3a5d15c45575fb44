// Stand-in for Audience Network's AdListener: told when an ad fails to load.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
}
