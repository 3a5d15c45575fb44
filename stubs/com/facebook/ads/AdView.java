// Stand-in for Audience Network's AdView: an empty banner view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
