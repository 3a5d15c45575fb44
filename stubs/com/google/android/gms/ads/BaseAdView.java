// Stand-in for Google Mobile Ads' BaseAdView: an empty banner frame; no ad is ever shown in it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops the banner's (empty) content. */
    public void destroy() {
        removeAllViews();
    }
}
