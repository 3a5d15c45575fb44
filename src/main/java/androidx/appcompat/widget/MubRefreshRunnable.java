package androidx.appcompat.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mub.MubPostsFragment;

/** Delayed UI step of the mub posts screen (kind 29): hides the refresh indicator once its work ended. */
public final class MubRefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MubRefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SwipeRefreshLayout layout = ((MubPostsFragment) target).swipeRefreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
