package feed;

import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

import adapters.RowsAdapter;
import app.callbacks2.DispatchCallback;
import app.callbacks2.DispatchTask;
import app.ui.BaseListFragment;
import lists.Screens;
import listadapters.ItemsAdapter;
import util.NetworkUtils;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/**
 * The feed screen: entries, with the refresh indicator following the feed work. A reload first
 * checks the connection in the background (FeedLoader), then syncs the feeds when online (tag
 * FeedSyncFragment.SYNC_WORK, followed by DispatchCallback kind 15) and shows the stored entries.
 */
public final class FeedFragment extends BaseListFragment {
    public final ItemsAdapter adapter = new ItemsAdapter();

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        new WorkInfoSource(WorkManager.getInstance(requireContext())).getWorkInfo(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new DispatchCallback(this, 15));
    }

    @Override
    protected RowsAdapter rows() {
        return adapter;
    }

    /** True when the fragment's context has a network connection; false for no fragment. */
    public static boolean hasConnection(FeedFragment fragment) {
        return fragment != null && NetworkUtils.isConnected(fragment.requireContext());
    }

    @Override
    public void reload() {
        Screens.BACKGROUND.execute(new DispatchTask(new FeedLoader(this), 16, this));
    }

    /** The connection check's answer: says when offline, and shows the stored entries. */
    public void onConnection(boolean online) {
        showConnection(online);
        if (online) {
            FeedSyncFragment.sync(requireContext());
        }
        loadRows();
    }

    /** The feed work runs: shows the indicator. */
    public void startRefresh() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    /** The feed work ended: shows the refreshed entries (which stops the indicator). */
    public void stopRefresh() {
        loadRows();
    }

    /** The background connection check of one reload; its answer comes back through FeedUiUpdate. */
    public static final class FeedLoader {
        public final WeakReference<FeedFragment> fragmentRef;

        public FeedLoader(FeedFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}
