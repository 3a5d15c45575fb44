package androidx.activity;

import androidx.appcompat.widget.DelayedUiRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Delayed UI steps, one per kind: 22 hides the feed grid's refresh indicator, 23 opens the entry
 * kept while an interstitial showed, 25 reports a failed or empty feed list, any other kind shows
 * the feed posts' refresh indicator.
 */
public final class FeedUiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FeedUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                SwipeRefreshLayout layout = ((feed.FeedGridFragment) target).swipeRefresh;
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                break;
            }
            case 23: {
                app.lists.ScrollPageFragment fragment = (app.lists.ScrollPageFragment) target;
                DelayedUiRunnable.openPending(fragment, fragment.pendingExtras);
                fragment.pendingExtras = null;
                break;
            }
            case 25:
                DelayedUiRunnable.showLoadError((feed.FeedListFragment) target);
                break;
            default: {
                SwipeRefreshLayout layout = ((feed.FeedPostsFragment) target).swipeRefreshLayout;
                if (layout != null) {
                    layout.setRefreshing(true);
                }
                break;
            }
        }
    }
}
