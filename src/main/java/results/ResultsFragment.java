package results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.ActionDispatcher;
import lists.Screens;
import presenters.Presenter;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/**
 * The search results screen (arguments' query): its empty view shows while the results work (the
 * feed search) runs; once it ends, the presenter searches again with the query.
 */
public final class ResultsFragment extends Fragment {
    /** Shown while the results work runs. */
    public View emptyView;
    /** Runs the search again with the query once the results work ends. */
    public final Presenter presenter = new Presenter();
    /** The query searched for. */
    public String query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        query = args != null ? args.getString("query", "") : "";
        emptyView = Screens.progressView(requireContext());
        return Screens.frame(requireContext(), emptyView);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        new WorkInfoSource(WorkManager.getInstance(requireContext())).getWorkInfo("feed_search_work").observe(getViewLifecycleOwner(), new ActionDispatcher(this, 8));
    }
}
