// Stand-in for Smaato's rich-media resize manager: d is the view it shows resized.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public final class ResizeManager {
    public View d;
}
