// Stand-in for ironSource's LevelPlayRewardedVideoManualListener: told when a rewarded video loads or fails.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener {
    void onAdLoadFailed(IronSourceError error);

    default void onAdClosed(AdInfo info) {
    }
}
