/*
 * Builds the adapter and view model once the view exists, connects the paged related posts to the
 * adapter, wires the load-more button and starts the first load. A tap on a post or on its more
 * button opens that post.
 */
package related;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import adapters.RelatedPostAdapter;
import app.ui.click.ToggleClickHandler;
import app.viewmodel.RelatedPostsViewModel;
import base.BaseFragment;
import he.RelatedPostItem;
import modules.ModuleFragment;
import androidx.paging.PagedList;

/**
 * A post's description with the posts related to it below; "load more" fetches the next page
 * (ToggleClickHandler's default kind calls load(true)).
 */
public final class RelatedDetailFragment extends BaseFragment implements RelatedPostAdapter.OnPostClickListener {
    public RelatedPostAdapter adapter;
    public RelatedPostsViewModel viewModel;

    @Override
    public boolean isHeaderVisible() {
        return true;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        adapter = new RelatedPostAdapter(requireActivity(), this);
        setAdapter(adapter);
        // ViewModelProvider scoped to this fragment returns the same view model while the
        // fragment's scope lives, and the arguments reach it before any load below.
        viewModel = new ViewModelProvider(this).get(RelatedPostsViewModel.class);
        viewModel.setArguments(requireArguments());
        // Tied to the view's lifecycle, so list updates stop once the view is destroyed.
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<RelatedPostItem>>() {
            @Override
            public void onChanged(PagedList<RelatedPostItem> list) {
                adapter.d.e(list);
            }
        });
        loadMoreButton.setOnClickListener(new ToggleClickHandler(this, 6));
        load(false);
    }

    /** Shows the related posts and fetches their first page; more true fetches the next page instead. */
    public void load(boolean more) {
        if (more) {
            viewModel.loadMoreRelatedPosts();
        } else {
            // A first load asks for the posts and then for their refresh, in that order.
            viewModel.loadRelatedPosts();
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
