/*
 * Shows the stored entries in a list framed together with a loading view. The info of the feed
 * sync work for tag SYNC_WORK goes to DispatchCallback kind 18 bound to this fragment. Separately,
 * Screens.entries loads the rows into the adapter.
 */
package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.RowsAdapter;
import app.callbacks2.DispatchCallback;
import lists.Screens;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/** A feed list screen: the stored entries, under a loading view that follows the feed's work. */
public final class ListFragment extends Fragment {
    /**
     * One adapter per fragment instance, reused by the list each onCreateView builds.
     */
    private final RowsAdapter adapter = new RowsAdapter();
    /** Shown while the work runs. */
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = Screens.progressView(requireContext());
        return Screens.frame(requireContext(), Screens.list(requireContext(), adapter), loadingView);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // The observer follows the view lifecycle, so it is dropped with the view and registered
        // anew for each recreated view.
        new WorkInfoSource(WorkManager.getInstance(requireContext())).getWorkInfo(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new DispatchCallback(this, 18));
        Screens.entries(this, adapter);
    }
}
