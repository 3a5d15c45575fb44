package app.callbacks2;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ui.BaseListFragment;
import lists.Screens;
import util.NetworkUtils;

/**
 * The history screen: the items the user opened. A reload reads them in the background
 * (DispatchTask kind 18 with a HistoryLoader), and SavedUiUpdate brings them back.
 */
public final class HistoryFragment extends BaseListFragment {
    /** True when the fragment's context has a network connection; false for no fragment. */
    public static boolean hasConnection(HistoryFragment fragment) {
        return fragment != null && NetworkUtils.isConnected(fragment.requireContext());
    }

    @Override
    public void reload() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        Screens.BACKGROUND.execute(new DispatchTask(new HistoryLoader(this), 18, this));
    }

    /** A reload's result: shows the rows read (none when the read failed), and says when offline. */
    public void onLoaded(List<?> rows, boolean online) {
        showConnection(online);
        showRows(rows);
    }

    /** One background read of the list. */
    public static final class HistoryLoader {
        public final WeakReference<HistoryFragment> fragmentRef;

        public HistoryLoader(HistoryFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}
