package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.ui.view.RecyclerEmptyErrorView;

import adapters.RowsAdapter;
import app.callbacks2.SharedCallback;
import lists.Screens;
import androidx.work.WorkManager;

/** The feed posts screen: the stored entries; its refresh indicator and error view follow the posts work. */
public final class FeedPostsFragment extends Fragment {
    private final RowsAdapter adapter = new RowsAdapter();
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerEmptyErrorView recyclerView;
    /** Replaces the list when the work fails; its error_msg text says why. */
    public View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = new RecyclerEmptyErrorView(context);
        recyclerView.setAdapter(adapter);
        errorView = Screens.errorView(context);
        swipeRefreshLayout = Screens.swipe(context, recyclerView, errorView);
        return swipeRefreshLayout;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // SharedCallback kind 15 moves the indicator and the error view with the sync work.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), new SharedCallback(this, 15));
        swipeRefreshLayout.setOnRefreshListener(() -> FeedSyncFragment.sync(requireContext()));
        FeedSyncFragment.sync(requireContext());
        Screens.entries(this, adapter);
        // The entries are read again each time the sync work ends.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(FeedSyncFragment.SYNC_WORK).observe(getViewLifecycleOwner(), states -> {
            if (!states.isEmpty() && states.get(0).state.isFinished()) Screens.entries(this, adapter);
        });
    }
}
