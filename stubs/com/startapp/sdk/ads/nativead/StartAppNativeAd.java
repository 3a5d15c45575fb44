// Stand-in for Start.io's StartAppNativeAd: holds no ads, since nothing is loaded.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

public final class StartAppNativeAd {
    public StartAppNativeAd(Context context) {
    }
}
