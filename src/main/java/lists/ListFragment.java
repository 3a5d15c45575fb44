package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.CallbackDispatcher;
import app.viewmodel.AllPostsViewModel;

import listadapters.ListItemsAdapter;
import lists.Screens;

/** The plain list screen: all stored posts, each paged list delivered to its adapter. */
public final class ListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public ListItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ListItemsAdapter();
        return Screens.list(requireContext(), adapter);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        // The posts' paged lists reach the adapter through CallbackDispatcher kind 13.
        AllPostsViewModel viewModel = new ViewModelProvider(this).get(AllPostsViewModel.class);
        viewModel.getPostsLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 13));
        viewModel.loadAllPosts();
    }
}
