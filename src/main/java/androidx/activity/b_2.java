package androidx.activity;

import androidx.appcompat.widget.d2_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Delayed UI steps, one per kind: 22 hides the feed grid's refresh indicator, 23 opens the entry
 * kept while an interstitial showed, 25 reports a failed or empty feed list, any other kind shows
 * the feed posts' refresh indicator.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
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
                d2_2.openPending(fragment, fragment.pendingExtras);
                fragment.pendingExtras = null;
                break;
            }
            case 25:
                d2_2.showLoadError((feed.FeedListFragment) target);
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
