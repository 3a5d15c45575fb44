// Stand-in for ironSource's own native-ad network adapter: a load reports "no ads to show".
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.json.JSONObject;

public final class IronSourceNativeAdAdapter {
    /** Loads the native ad for the given config and placement: always no fill. */
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener,
            String placement) {
        listener.onNativeAdLoadFailed(IronSourceError.NO_FILL);
    }
}
