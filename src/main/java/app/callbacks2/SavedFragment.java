package app.callbacks2;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ui.BaseListFragment;
import lists.Screens;
import util.NetworkUtils;

/**
 * The saved screen: the entries the user saved. A reload reads them in the background
 * (DispatchTask kind 17 with a SavedLoader), and SavedUiUpdate brings them back.
 */
public final class SavedFragment extends BaseListFragment {
    /** True when the fragment's context has a network connection; false for no fragment. */
    public static boolean hasConnection(SavedFragment fragment) {
        return fragment != null && NetworkUtils.isConnected(fragment.requireContext());
    }

    @Override
    public void reload() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        Screens.BACKGROUND.execute(new DispatchTask(new SavedLoader(this), 17, this));
    }

    /** A reload's result: shows the rows read (none when the read failed), and says when offline. */
    public void onLoaded(List<?> rows, boolean online) {
        showConnection(online);
        showRows(rows);
    }

    /** One background read of the list. */
    public static final class SavedLoader {
        public final WeakReference<SavedFragment> fragmentRef;

        public SavedLoader(SavedFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}
