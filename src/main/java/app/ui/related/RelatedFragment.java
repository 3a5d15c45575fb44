package app.ui.related;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.callbacks2.ActionDispatcher;
import app.ui.click.RewardAdClickHandler;
import data.Resource;
import he.RelatedPostItem;
import model.PostData;
import modules.ModuleFragment;
import refresh.RefreshFragment;
import searchadapter.SearchLoader;

/**
 * The related posts fetched so far, as one list: refreshList reads them again and the loader shows
 * them (ActionDispatcher kind 16); a tap opens one. With none, the error text says so; a tap on it
 * retries (RewardAdClickHandler default).
 */
public final class RelatedFragment extends RefreshFragment {
    public SearchLoader loader;
    public final MediatorLiveData<Resource> results = new MediatorLiveData<>();

    @Override
    protected View createContentView(Context context) {
        loader = new SearchLoader();
        loader.onRowClick = row -> ModuleFragment.openPost(this, (PostData) row);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(loader);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        results.observe(getViewLifecycleOwner(), new ActionDispatcher(this, 16));
        results.observe(getViewLifecycleOwner(), r -> showError(r.data.isEmpty() ? R.string.empty_reload : 0));
        errorView.setOnClickListener(new RewardAdClickHandler(this, 5));
        refreshList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /** Reads the related posts again off the main thread and hands them to the loader. */
    public void refreshList() {
        final AppDatabase database = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().database;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<RelatedPostItem> rows = database.relatedPostsDao().getAll();
                results.postValue(new Resource<>(rows));
            }
        }).start();
        swipeRefreshLayout.setRefreshing(false);
    }
}
