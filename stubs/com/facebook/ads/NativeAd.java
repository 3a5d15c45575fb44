// Stand-in for Audience Network's NativeAd: holds no content, since nothing is loaded.
package com.facebook.ads;

import android.content.Context;

public final class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }
}
