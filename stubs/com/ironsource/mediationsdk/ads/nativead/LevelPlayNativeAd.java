// Stand-in for ironSource's LevelPlayNativeAd. No native ad loads, so its load and click hand-offs
// (the statics below, run from the app's dispatchers) have nothing to show.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class LevelPlayNativeAd {
    /** Ad event hand-off to the app's listener: there is no loaded ad, so nothing to report. */
    public static void e(LevelPlayNativeAd ad, AdInfo info) {
    }

    /** Loaded-ad hand-off: no ad data ever arrives here, so nothing is bound. */
    public static void f(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder,
            AdInfo info) {
    }
}
