package muv;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.SharedCallback;
import mub.SearchStateFragment;
import muvviewmodel.MuvSearchViewModel;

/**
 * The muv search screen: runs the search for the "search_query" argument (SharedCallback kind
 * 20 follows it and starts the web search), then lists the posts the web search page of
 * "muv_web_search_json" links to.
 */
public final class MuvSearchFragment extends SearchStateFragment {
    public MuvSearchViewModel viewModel;

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel = new ViewModelProvider(this).get(MuvSearchViewModel.class);
        viewModel.workManager.getWorkInfosByTagLiveData("muv_search_work").observe(getViewLifecycleOwner(), new SharedCallback(this, 20));
        followWebSearch("muv_web_search_refresh_work");
        viewModel.search(query());
    }

    @Override
    public void onRefresh() {
        viewModel.search(query());
    }

    @Override
    protected String settingsKey() {
        return "muv_web_search_json";
    }

    @Override
    protected String module() {
        return "MUV";
    }
}
