package com.zambianmusicc.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description text that shows its first lines (ending in "…") until expanded, then all of it.
 * expanded says which of the two it shows.
 */
public final class ExpandableTextView extends TextView {
    /** Lines shown while collapsed. */
    static final int COLLAPSED_LINES = 3;
    public boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        collapse();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
    }

    /** Shows the whole text. */
    public void expand() {
        expanded = true;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    /** Shows the first lines only. */
    public void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
