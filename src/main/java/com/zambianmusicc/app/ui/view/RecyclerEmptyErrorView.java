package com.zambianmusicc.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List with an empty view (the AdapterView empty view, or the sibling with id android.R.id.empty)
 * and an error view (the sibling holding R.id.error_msg). errorState records a failed load;
 * updateVisibility shows the error view in place of the list while it is set.
 */
public final class RecyclerEmptyErrorView extends RecyclerView {
    public boolean errorState;

    public RecyclerEmptyErrorView(Context context) {
        super(context);
    }

    public RecyclerEmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View emptyView() {
        View empty = getEmptyView();
        if (empty == null && getParent() instanceof View) {
            empty = ((View) getParent()).findViewById(android.R.id.empty);
        }
        return empty;
    }

    public void hideEmptyView() {
        StateViews.show(emptyView(), false);
    }

    public void showError() {
        StateViews.show(StateViews.errorView(this), true);
    }

    public void hideList() {
        setVisibility(GONE);
    }

    /** Error view in place of the list while errorState is set, the list otherwise. */
    public void updateVisibility() {
        StateViews.showError(this, errorState);
    }

    /** Clears the error: error view hidden, list shown. */
    public void hideError() {
        errorState = false;
        StateViews.showError(this, false);
    }
}
