package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

/**
 * Delayed UI steps, one per kind: 19 finishes a module page that was leaving when its
 * interstitial closed, 22/23/25 show a refresh indicator while work runs, any other kind hides the
 * related grid's indicator.
 */
public final class RefreshIndicatorRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshIndicatorRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                ModuleWebViewActivity activity = (ModuleWebViewActivity) target;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.finish();
                }
                break;
            }
            case 22:
                setRefreshing(((refresh.RefreshFragment) target).swipeRefreshLayout, true);
                break;
            case 23:
                setRefreshing(((feed.FeedGridFragment) target).swipeRefresh, true);
                break;
            case 25:
                setRefreshing(((lists.StaggeredListFragment) target).swipeRefreshLayout, true);
                break;
            default:
                setRefreshing(((related.RelatedGridFragment) target).swipeRefreshLayout, false);
                break;
        }
    }

    private static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }
}
