package androidx.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mub.SearchStateFragment;

/**
 * Delayed UI steps, one per kind: 15 shows or hides a list's ads again after the hide delay, 19
 * hides the gallery's refresh indicator, any other kind shows the module search results just parsed.
 */
public final class ListUiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ListUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((app.ui.BaseListFragment) target).refreshAdVisibility();
                break;
            case 19: {
                SwipeRefreshLayout layout = ((gallery.GalleryFragment) target).swipeRefresh;
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                break;
            }
            default: {
                SearchStateFragment fragment = (SearchStateFragment) target;
                if (fragment.isAdded()) {
                    fragment.showSearchResults();
                }
                break;
            }
        }
    }
}
