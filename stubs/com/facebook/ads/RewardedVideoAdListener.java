// Stand-in for Audience Network's RewardedVideoAdListener.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    default void onRewardedVideoClosed() {
    }
}
