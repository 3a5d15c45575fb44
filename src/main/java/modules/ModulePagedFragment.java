package modules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModulePagedAdapter;
import app.callbacks.BackgroundTask;
import app.callbacks2.MultiCallback;
import lists.Screens;

/** The module's posts as a paged list (MultiCallback kind 15 hands each page list to the adapter); a long press deletes one. */
public final class ModulePagedFragment extends ModuleFragment {
    public ModulePagedAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new ModulePagedAdapter();
        adapter.onRowClick = row -> openPost(this, (model.PostData) row);
        // A long press deletes the post from the module's list (BackgroundTask kind 2).
        adapter.onRowLongClick = row -> Screens.BACKGROUND.execute(new BackgroundTask(((model.PostData) row).id, 2, viewModel));
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new MultiCallback(this, 15));
    }
}
