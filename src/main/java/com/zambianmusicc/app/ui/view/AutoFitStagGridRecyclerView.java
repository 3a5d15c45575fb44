package com.zambianmusicc.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Staggered grid list of posts that fits as many columns as its width allows (each at least
 * 140dp wide). Its error view (the sibling holding R.id.error_msg) replaces the list after a
 * failed load; the loading view (a ProgressBar beside it) is hidden once loading ends. Screens
 * mark the failure in one of the flags, then update the views.
 */
public final class AutoFitStagGridRecyclerView extends RecyclerView {
    /** Failure flags the screens set before showing the error; any of them means "failed". */
    public boolean errorShown;
    public boolean failed;
    public boolean hasError;
    // The state views, looked up when first needed (prepareEmptyView looks them up again).
    private View errorView;
    private View loadingView;
    private boolean prepared;

    public AutoFitStagGridRecyclerView(Context context) {
        super(context);
        fitColumns();
    }

    public AutoFitStagGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitColumns();
    }

    private void fitColumns() {
        setColumnWidth((int) (140 * getResources().getDisplayMetrics().density));
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setNumColumns(AUTO_FIT);
    }

    /** Looks up the error and loading views beside the list. */
    public void prepareEmptyView() {
        errorView = StateViews.errorView(this);
        loadingView = StateViews.loadingView(this);
        prepared = true;
    }

    private void showError(boolean shown) {
        if (!prepared) {
            prepareEmptyView();
        }
        StateViews.show(errorView, shown);
        setVisibility(shown ? GONE : VISIBLE);
    }

    public void showEmptyView() {
        showError(true);
    }

    /** Hides the error view and clears the failure flags. */
    public void hideEmptyView() {
        errorShown = failed = hasError = false;
        showError(false);
    }

    public void showErrorView() {
        showError(true);
    }

    public void hideErrorView() {
        hideEmptyView();
    }

    /** Shows the error view exactly when a failure flag is set. */
    public void updateEmptyView() {
        showError(errorShown || failed || hasError);
    }

    public void updateEmptyState() {
        updateEmptyView();
    }

    public void hideLoadingView() {
        if (!prepared) {
            prepareEmptyView();
        }
        StateViews.show(loadingView, false);
    }

    public void hideProgress() {
        hideLoadingView();
    }

    /** Shows the list alone: loading and error views hidden, failure flags cleared. */
    public void showContent() {
        hideLoadingView();
        hideEmptyView();
    }
}
