// Stand-in for Smaato's ClosableView: a frame with a close button that hides it.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ClosableView extends FrameLayout {
    public ClosableView(Context context) {
        super(context);
    }

    /** Close button click: the view goes away. */
    public static void a(ClosableView view, View closeButton) {
        view.setVisibility(View.GONE);
    }
}
