package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.SharedCallback;
import app.viewmodel.LatestPostsViewModel;

import listadapters.PostPagingAdapter;
import lists.Screens;

/** The post list screen: shows each paged list delivered to its adapter. */
public final class PostListFragment extends Fragment {
    public PostPagingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PostPagingAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // The latest posts, paged; SharedCallback kind 10 hands each page list to the adapter.
        LatestPostsViewModel viewModel = new ViewModelProvider(this).get(LatestPostsViewModel.class);
        viewModel.loadLatestPosts();
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new SharedCallback(this, 10));
    }
}
