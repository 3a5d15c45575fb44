/*
 * Shows the module's paged posts in an AutoFitStagGridRecyclerView backed by a RelatedPostAdapter.
 * createContentView builds the grid, and Z attaches the adapter only after ModuleFragment.Z has
 * created the view model. Z then feeds each new page list to the adapter and adds a second
 * observer of the refresh work tag beside the base ResultDispatcher.
 */
package modules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zambianmusicc.app.ui.view.AutoFitStagGridRecyclerView;

import adapters.RelatedPostAdapter;
import app.callbacks2.MultiCallback;
import androidx.paging.PagedList;

/**
 * The module's posts as a staggered grid; its refresh work's state drives the refresh indicator
 * and the error view (MultiCallback kind 18), and a tap opens the post.
 */
public final class ModuleGridFragment extends ModuleFragment implements RelatedPostAdapter.OnPostClickListener {
    public AutoFitStagGridRecyclerView recyclerView;
    public RelatedPostAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        recyclerView = new AutoFitStagGridRecyclerView(context);
        return recyclerView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        // Must run first: it creates viewModel, which both observers below read.
        super.Z(savedInstanceState, view);
        adapter = new RelatedPostAdapter(requireActivity(), this);
        recyclerView.setAdapter(adapter);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<he.MubPostItem>>() {
            @Override
            public void onChanged(PagedList<he.MubPostItem> list) {
                adapter.d.e(list);
            }
        });
        viewModel.getWorkManager().getWorkInfosByTagLiveData(refreshWorkTag()).observe(getViewLifecycleOwner(), new MultiCallback(this, 18));
    }

    @Override
    public void onPostClick(int position) {
        // The position indexes adapter.posts, so it must come from this adapter's current list.
        openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        // A "more" tap does exactly what a plain tap does.
        onPostClick(position);
    }
}
