package feed;

import android.os.Bundle;
import android.view.View;

import adapters.RowsAdapter;
import app.callbacks2.SharedCallback;
import app.callbacks2.DispatchCallback;
import app.ui.BaseListFragment;
import feedadapters.FeedAdapter;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/** The feed list: entries, with the refresh indicator following the feed sync work. */
public final class FeedListFragment extends BaseListFragment {
    public final FeedAdapter adapter = new FeedAdapter();

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // SharedCallback kind 14 and DispatchCallback kind 16 move the indicator with the feed sync work.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new SharedCallback(this, 14));
        new WorkInfoSource(WorkManager.getInstance(requireContext())).getWorkInfo(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new DispatchCallback(this, 16));
    }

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
