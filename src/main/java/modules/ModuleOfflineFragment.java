/*
 * Lists the module posts stored in the app database. ModuleFragment.Z still creates the view model
 * and starts its first-page fetch. This screen then follows the same refresh tag and loads the
 * stored rows through loadInto, once on creation and again on every pull.
 */
package modules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import adapters.RelatedPostAdapter;
import app.callbacks2.MultiCallback;
import he.MubPostItem;

/**
 * The module screen for reading offline: the stored module posts, with a notice shown while the
 * module's refresh work runs (MultiCallback kind 16); a pull reloads the saved posts.
 */
public final class ModuleOfflineFragment extends ModuleFragment implements RelatedPostAdapter.OnPostClickListener {
    public RelatedPostAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new RelatedPostAdapter(context, this);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel.getWorkManager().getWorkInfosByTagLiveData(refreshWorkTag()).observe(getViewLifecycleOwner(), new MultiCallback(this, 16));
        // Loads the stored rows at once instead of waiting for the refresh work to end.
        reloadData();
    }

    @Override
    public void onRefresh() {
        // Replaces the base pull, so no page counter or token is reset and no network fetch
        // starts; only the database is read again.
        reloadData();
    }

    @Override
    public void reloadData() {
        final AppDatabase database = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().database;
        // The query is passed as a Callable, so the read happens only when loadInto calls it.
        loadInto(adapter, new Callable<List<MubPostItem>>() {
            @Override
            public List<MubPostItem> call() {
                return database.mubPostsDao().getAll();
            }
        });
    }

    @Override
    public void onPostClick(int position) {
        openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        onPostClick(position);
    }
}
