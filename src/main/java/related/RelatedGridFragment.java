/*
 * Puts an auto-fitting grid into the base pull-to-refresh layout. Once the view exists, it binds
 * the grid to the related posts view model: paged lists go to the adapter, the refresh work's
 * states are watched by tag, and a refresh is started. A pull only starts that refresh again.
 */
package related;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.zambianmusicc.app.ui.view.AutoFitGridRecyclerView;

import adapters.RelatedPostAdapter;
import app.callbacks2.CallbackDispatcher;
import app.viewmodel.RelatedPostsViewModel;
import he.RelatedPostItem;
import modules.ModuleFragment;
import refresh.RefreshFragment;
import androidx.paging.PagedList;

/**
 * Grid of the posts related to the post in the arguments; the related fetch's state drives the
 * refresh indicator and the error view (CallbackDispatcher kind 24), and a tap opens a post.
 */
public final class RelatedGridFragment extends RefreshFragment implements RelatedPostAdapter.OnPostClickListener {
    public AutoFitGridRecyclerView recyclerView;
    public RelatedPostAdapter adapter;
    public RelatedPostsViewModel viewModel;

    /**
     * Called by the base layout code, which wraps the returned grid in its pull-to-refresh layout;
     * the grid is kept so the adapter can be set on it.
     */
    @Override
    protected View createContentView(Context context) {
        recyclerView = new AutoFitGridRecyclerView(context);
        return recyclerView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        adapter = new RelatedPostAdapter(requireActivity(), this);
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(RelatedPostsViewModel.class);
        viewModel.setArguments(requireArguments());
        viewModel.loadRelatedPosts();
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<RelatedPostItem>>() {
            @Override
            public void onChanged(PagedList<RelatedPostItem> list) {
                adapter.d.e(list);
            }
        });
        // Follows every work carrying this tag for as long as the view lives; the refresh is
        // started only after this observer is in place.
        viewModel.getWorkManager().getWorkInfosByTagLiveData("related_mub_post_refresh_work").observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 24));
        viewModel.refreshRelatedPosts();
    }

    @Override
    public void onRefresh() {
        // A pull before the view model exists does nothing, and the base reloadData is not called
        // here.
        if (viewModel != null) {
            viewModel.refreshRelatedPosts();
        }
    }

    @Override
    public void onPostClick(int position) {
        ModuleFragment.openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        onPostClick(position);
    }
}
