package com.zambianmusicc.app.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import com.zambianmusicc.app.R;

/**
 * Finds the state views a screen's layout puts beside its list (children of the list's parent):
 * the error view, which holds the R.id.error_msg text, and the loading view, a ProgressBar.
 */
final class StateViews {
    private StateViews() {
    }

    /** The sibling of list that holds R.id.error_msg, or null. */
    static View errorView(View list) {
        ViewParent parent = list.getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        View message = ((ViewGroup) parent).findViewById(R.id.error_msg);
        // Climb from the message to the child of the list's parent that contains it.
        View child = message;
        while (child != null && child.getParent() != parent) {
            ViewParent up = child.getParent();
            child = up instanceof View ? (View) up : null;
        }
        return child == list ? null : child;
    }

    /** The first ProgressBar beside list, or null. */
    static View loadingView(View list) {
        ViewParent parent = list.getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ProgressBar) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /** Shows or hides view (GONE); a missing view is skipped. */
    static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the error view in place of list, or list in place of the error view. */
    static void showError(View list, boolean shown) {
        show(errorView(list), shown);
        list.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
