package categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.CallbackDispatcher;
import categoryadapters.CategoryAdapter;
import lists.Screens;
import model.PostData;
import androidx.work.WorkManager;

/** The categories of the latest posts (a tap shows one's items); the progress follows their work. */
public final class CategoryListFragment extends Fragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    /** Shown while the work runs. */
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressView = Screens.progressView(requireContext());
        CategoryAdapter categories = new CategoryAdapter();
        categories.onRowClick = row -> Screens.open(this, new CategoryItemsFragment(), ((PostData) row).categories);
        Screens.paged(Screens.database(requireContext()).latestPostsDao().getCategories()).observe(this, categories.d::e);
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("latest_posts_work").observe(this, new CallbackDispatcher(this, 20));
        return Screens.frame(requireContext(), Screens.list(requireContext(), categories), progressView);
    }
}
