// Stand-in for Start.io's Mrec: an empty 300x250 banner view.
package com.startapp.sdk.ads.banner;

import android.content.Context;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public final class Mrec extends BannerStandard {
    public Mrec(Context context) {
        super(context);
    }
}
