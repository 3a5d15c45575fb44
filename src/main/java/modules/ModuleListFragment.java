/*
 * Shows the module's posts in a plain RecyclerView backed by a ModuleListAdapter made in
 * createContentView. Z lets ModuleFragment.Z build the view model first, then observes its posts
 * LiveData.
 */
package modules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModuleListAdapter;
import app.callbacks2.MultiCallback;

/** The module's posts as a list (MultiCallback kind 17 hands each page list to the adapter). */
public final class ModuleListFragment extends ModuleFragment {
    public ModuleListAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        adapter = new ModuleListAdapter();
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // Tied to the view lifecycle, so no page lists arrive after the view is destroyed.
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new MultiCallback(this, 17));
    }
}
