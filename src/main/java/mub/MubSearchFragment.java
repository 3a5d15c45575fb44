package mub;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zambianmusicc.app.model.modules.web.Source;

import app.callbacks2.TaskRunnable;
import app.callbacks2.SharedCallback;
import mubviewmodel.MubSearchViewModel;

import org.jsoup.select.Elements;
import androidx.activity.ListUiRunnable;

/**
 * The mub search screen: runs the search for the "search_query" argument (SharedCallback kind
 * 19 follows it and starts the web search), then lists the posts the web search page of
 * "mub_web_search_json" links to (TaskRunnable parses them, ListUiRunnable shows them).
 */
public final class MubSearchFragment extends SearchStateFragment {
    public MubSearchViewModel viewModel;

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel = new ViewModelProvider(this).get(MubSearchViewModel.class);
        viewModel.workManager.getWorkInfosByTagLiveData("mub_search_work").observe(getViewLifecycleOwner(), new SharedCallback(this, 19));
        followWebSearch("mub_web_search_refresh_work");
        viewModel.search(query());
    }

    @Override
    public void onRefresh() {
        viewModel.search(query());
    }

    @Override
    protected String settingsKey() {
        return "mub_web_search_json";
    }

    @Override
    protected String module() {
        return "MUB";
    }

    @Override
    protected void deliver(Source source, Elements found) {
        new TaskRunnable(this, source, found, 6).run();
    }
}
