// Stand-in for ironSource's NativeAdSmashListener: an adapter's report on a native-ad load.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdSmashListener {
    void onNativeAdLoadFailed(IronSourceError error);
}
