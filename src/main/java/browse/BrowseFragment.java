package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.SharedCallback;
import app.callbacks2.CallbackDispatcher;
import app.viewmodel.AllPostsViewModel;
import browseadapters.BrowseAdapter;
import lists.Screens;

/** The browse screen: all posts, each paged list delivered to its adapter. */
public final class BrowseFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public BrowseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new BrowseAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // The all posts, paged; SharedCallback kind 12 and CallbackDispatcher's default hand each page list to the adapter.
        AllPostsViewModel viewModel = new ViewModelProvider(this).get(AllPostsViewModel.class);
        viewModel.loadAllPosts();
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new SharedCallback(this, 12));
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 12));
    }
}
