package categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.CallbackDispatcher;
import categoryadapters.CategoryItemsAdapter;
import lists.Screens;

/** One category's ("title") latest posts: shows each paged list delivered to its adapter. */
public final class CategoryItemsFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public CategoryItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new CategoryItemsAdapter();
        Screens.paged(Screens.database(requireContext()).latestPostsDao().getCategoryPosts(requireArguments().getString("title"))).observe(this, new CallbackDispatcher(this, 21));
        return Screens.list(requireContext(), adapter);
    }
}
