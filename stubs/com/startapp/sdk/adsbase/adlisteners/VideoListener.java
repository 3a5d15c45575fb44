// Stand-in for Start.io's VideoListener: told when a rewarded video has played to the end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
