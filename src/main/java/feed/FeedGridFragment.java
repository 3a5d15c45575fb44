/*
 * Shows the stored entries in an auto-fitting grid, inside a swipe-refresh layout that also holds
 * an error view. The info of the feed sync work, read through WorkInfoSource for tag
 * FeedSyncFragment.SYNC_WORK, goes to DispatchCallback kind 17 bound to this fragment.
 * Screens.entries fills the adapter.
 */
package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

import adapters.RowsAdapter;
import app.callbacks2.DispatchCallback;
import lists.Screens;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/** The feed grid screen: the stored entries; its refresh indicator and error view follow the feed work. */
public final class FeedGridFragment extends Fragment {
    /**
     * The adapter belongs to the fragment instance and is set on every new grid, so it survives
     * view recreation while the views do not.
     */
    private final RowsAdapter adapter = new RowsAdapter();
    public SwipeRefreshLayout swipeRefresh;
    public AutoFitGridRecyclerView recyclerView;
    /** Replaces the list when the work fails; its error_msg text says why. */
    public View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = new AutoFitGridRecyclerView(context);
        recyclerView.setAdapter(adapter);
        errorView = Screens.errorView(context);
        // The views built here are handed to Screens.swipe and also kept in the public fields,
        // which each onCreateView reassigns.
        swipeRefresh = Screens.swipe(context, recyclerView, errorView);
        return swipeRefresh;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // Observing with the view lifecycle owner stops this observer along with the view, and a
        // new view registers a fresh one.
        new WorkInfoSource(WorkManager.getInstance(requireContext())).getWorkInfo(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new DispatchCallback(this, 17));
        Screens.entries(this, adapter);
    }
}
