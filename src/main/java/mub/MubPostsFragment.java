/*
 * Shows the mub module's paged posts in an AutoFitGridRecyclerView with a RelatedPostAdapter. The
 * grid is made in createContentView, but the adapter is made only in Z, after ModuleFragment.Z has
 * created the view model. Z then feeds each page list to the adapter and adds a SharedCallback
 * observer on the refresh tag beside the base ResultDispatcher.
 */
package mub;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

import adapters.RelatedPostAdapter;
import app.callbacks2.SharedCallback;
import he.MubPostItem;
import modules.ModuleFragment;
import androidx.paging.PagedList;

/**
 * The mub module's posts as a grid; the refresh work's state drives the refresh indicator and the
 * error layout (SharedCallback kind 17), and a tap opens the post.
 */
public final class MubPostsFragment extends ModuleFragment implements RelatedPostAdapter.OnPostClickListener {
    public AutoFitGridRecyclerView recyclerView;
    public RelatedPostAdapter adapter;

    @Override
    protected View createContentView(Context context) {
        recyclerView = new AutoFitGridRecyclerView(context);
        return recyclerView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        // Runs first so that viewModel exists before the observers below use it.
        super.Z(savedInstanceState, view);
        adapter = new RelatedPostAdapter(requireActivity(), this);
        recyclerView.setAdapter(adapter);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<MubPostItem>>() {
            @Override
            public void onChanged(PagedList<MubPostItem> list) {
                adapter.d.e(list);
            }
        });
        viewModel.getWorkManager().getWorkInfosByTagLiveData(refreshWorkTag()).observe(getViewLifecycleOwner(), new SharedCallback(this, 17));
    }

    @Override
    public void onPostClick(int position) {
        openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        // A "more" tap opens the post just as a plain tap does, unlike MubPagedFragment, which
        // shows the post's content screen instead.
        onPostClick(position);
    }
}
