package feed;

import adapters.RowsAdapter;
import app.ui.BaseListFragment;
import feedadapters.FeedAdapter;

/** The feed list: entries, with the refresh indicator following the feed refresh work. */
public final class FeedListFragment extends BaseListFragment {
    public final FeedAdapter adapter = new FeedAdapter();

    @Override
    protected RowsAdapter rows() {
        return adapter;
    }

    /** The refresh work runs: shows the indicator. */
    public void startRefresh() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    /** The refresh work ended: reads the refreshed entries (which stops the indicator). */
    public void stopRefresh() {
        reload();
    }

    /** Same as startRefresh. */
    public void onRefreshRunning() {
        startRefresh();
    }

    /** Same as stopRefresh. */
    public void onRefreshFinished() {
        stopRefresh();
    }
}
