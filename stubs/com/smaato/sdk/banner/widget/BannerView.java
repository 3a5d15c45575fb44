// Stand-in for Smaato's BannerView: an empty banner view.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
