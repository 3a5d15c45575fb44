// Stand-in for Start.io's BannerStandard: an empty banner view that can be shown or hidden.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BannerStandard extends FrameLayout {
    public BannerStandard(Context context) {
        super(context);
    }

    public void showBanner() {
        setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }
}
