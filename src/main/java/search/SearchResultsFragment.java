/*
 * Lists the titles of stored entries that match a query and refills them after each feed search.
 * onRefresh enqueues the search, and the observers set up once the view exists react to its
 * states. reloadData reads the database on a worker thread and hands the matches to the list on
 * the UI thread.
 */
package search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.feed.FeedSearchWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.callbacks2.DispatchCallback;
import app.callbacks2.ResultDispatcher;
import entity.EntryEntity;
import refresh.RefreshFragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import viewmodels.WorkInfoSource;

/**
 * Feed search screen: runs the feed search for the "search_query" argument, shows the loading view
 * while it runs (DispatchCallback kind 26) and then (ResultDispatcher) the stored entries whose
 * title has the query.
 */
public final class SearchResultsFragment extends RefreshFragment {
    public View loadingView;
    public ArrayAdapter<String> adapter;
    public String query;

    @Override
    protected View createContentView(Context context) {
        // The list adapter starts empty and is held for reloadData, which clears and refills it.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        loadingView = progressView;
        // A missing argument or bundle leaves the query empty, which matches every entry with a
        // title.
        query = getArguments() == null ? "" : getArguments().getString("search_query", "");
        WorkManager manager = WorkManager.getInstance(requireContext());
        WorkInfoSource source = new WorkInfoSource(manager);
        source.getWorkInfo("feed_search_work").observe(getViewLifecycleOwner(), new DispatchCallback(this, 26));
        // While the search runs the indicator shows; once it ended the matches are read (kind -1: no module).
        manager.getWorkInfosByTagLiveData("feed_search_work").observe(getViewLifecycleOwner(), new ResultDispatcher(this, -1));
        // The first search starts as soon as the view is set up, the same way a pull starts one.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        HashMap<String, Object> input = new HashMap<>();
        input.put("search_query", query);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FeedSearchWorker.class);
        builder.workSpec.input = new Data(input);
        // Unique work under one name with REPLACE cancels a search still pending or running and
        // puts the new one in its place; the tag matches the one the second observer follows.
        WorkManager.getInstance(requireContext()).beginUniqueWork("name_feed_search_work", ExistingWorkPolicy.REPLACE, builder.addTag("feed_search_work").build()).enqueue();
    }

    @Override
    public void reloadData() {
        final AppDatabase database = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().database;
        // Lowercased once with the root locale, as each title is below, so matching ignores case:
        // query "Love" gives "love", which "Lovely Day" lowered to "lovely day" contains.
        final String needle = query.toLowerCase(Locale.ROOT);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> titles = new ArrayList<>();
                for (EntryEntity entry : database.entryDao().getAll()) {
                    if (entry.title != null && entry.title.toLowerCase(Locale.ROOT).contains(needle)) {
                        titles.add(entry.title);
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been removed while the thread ran; its list is
                            // then left untouched.
                            if (isAdded()) {
                                adapter.clear();
                                adapter.addAll(titles);
                                // Stops the indicator at once, in place of the base's 250 ms
                                // delayed stop, which this override does not call.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
