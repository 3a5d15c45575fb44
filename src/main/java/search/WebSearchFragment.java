package search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.work.Data;

import com.zambianmusicc.app.service.modules.youtube.YoutubeSearchWorker;

import java.util.HashMap;
import java.util.Map;

import app.callbacks2.DispatchCallback;
import refresh.RefreshFragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/**
 * Web search screen: runs the video search for the "search_query" argument, then shows the search
 * page in a web view when the search says so (DispatchCallback's default kind loads it).
 */
public class WebSearchFragment extends RefreshFragment {
    public String query;
    public WebView webView;
    public View loadingView;

    @Override
    protected View createContentView(Context context) {
        webView = new WebView(context);
        return webView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        loadingView = progressView;
        query = getArguments() == null ? "" : getArguments().getString("search_query", "");
        follow(WorkManager.getInstance(requireContext()));
        startSearch();
    }

    @Override
    public void onRefresh() {
        startSearch();
        swipeRefreshLayout.setRefreshing(false);
    }

    /** Follows the search work's states. */
    protected void follow(WorkManager manager) {
        new WorkInfoSource(manager).getWorkInfo("web_search_work").observe(getViewLifecycleOwner(), new DispatchCallback(this, 27));
    }

    /** Runs the search work. */
    protected void startSearch() {
        enqueue(WorkManager.getInstance(requireContext()), YoutubeSearchWorker.class, "web_search_work");
    }

    /** Enqueues worker for the query under tag, replacing a search still pending. */
    protected final void enqueue(WorkManager manager, Class<? extends androidx.work.Worker> worker, String tag) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", query);
        input.put("is_load_more", false);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.workSpec.input = new Data(input);
        manager.beginUniqueWork("name_" + tag, ExistingWorkPolicy.REPLACE, builder.addTag(tag).build()).enqueue();
    }

    /** The request headers for the search page; none when the settings give none. */
    public Map<String, String> buildHeaders(Map<String, String> headers) {
        return headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }
}
