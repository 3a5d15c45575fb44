package modules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModulePagedAdapter;
import app.callbacks2.MultiCallback;

/** The module's posts as a paged list (MultiCallback kind 15 hands each page list to the adapter). */
public final class ModulePagedFragment extends ModuleFragment {
    public ModulePagedAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new ModulePagedAdapter();
        adapter.onRowClick = row -> openPost(this, (model.PostData) row);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        viewModel.getPostsLiveData().observe(D(), new MultiCallback(this, 15));
    }
}
