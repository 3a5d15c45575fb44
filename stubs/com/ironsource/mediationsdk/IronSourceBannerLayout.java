// Stand-in for ironSource's IronSourceBannerLayout: an empty banner view.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public final class IronSourceBannerLayout extends FrameLayout {
    IronSourceBannerLayout(Context context) {
        super(context);
    }
}
