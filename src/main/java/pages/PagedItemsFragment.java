package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.MultiCallback;
import app.viewmodel.LatestPostsViewModel;
import items.PagedItemsAdapter;
import lists.Screens;

/** The paged items screen: the latest posts, each paged list delivered to its adapter. */
public final class PagedItemsFragment extends Fragment {
    public PagedItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PagedItemsAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // MultiCallback kind 12 hands each page list to the adapter.
        LatestPostsViewModel viewModel = new ViewModelProvider(this).get(LatestPostsViewModel.class);
        viewModel.loadLatestPosts();
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new MultiCallback(this, 12));
    }
}
