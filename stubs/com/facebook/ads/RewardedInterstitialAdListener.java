// Stand-in for Audience Network's RewardedInterstitialAdListener.
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {
    default void onRewardedInterstitialClosed() {
    }
}
