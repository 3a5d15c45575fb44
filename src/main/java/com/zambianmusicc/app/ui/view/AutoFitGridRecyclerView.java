package com.zambianmusicc.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid list that fits as many columns as its width allows (each at least 160dp wide). When a
 * load fails the screen's error view (the sibling holding R.id.error_msg) replaces the list;
 * the empty, error and error-layout calls all switch that one view.
 */
public final class AutoFitGridRecyclerView extends RecyclerView {

    public AutoFitGridRecyclerView(Context context) {
        super(context);
        fitColumns();
    }

    public AutoFitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitColumns();
    }

    private void fitColumns() {
        setColumnWidth((int) (160 * getResources().getDisplayMetrics().density));
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setNumColumns(AUTO_FIT);
    }

    public void showEmptyView() {
        StateViews.showError(this, true);
    }

    public void hideEmptyView() {
        StateViews.showError(this, false);
    }

    public void showErrorView() {
        StateViews.showError(this, true);
    }

    public void hideErrorView() {
        StateViews.showError(this, false);
    }

    public void showErrorLayout() {
        StateViews.showError(this, true);
    }

    public void hideErrorLayout() {
        StateViews.showError(this, false);
    }
}
