package categories;

import android.os.Bundle;
import android.view.View;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.modules.muv.MuvPostRecentWorker;

import java.util.List;

import adapters.RowsAdapter;
import app.callbacks2.CallbackDispatcher;
import app.ui.BaseListFragment;
import app.ui.click.ShareClickHandler;
import categoryadapters.CategoryAdapter;
import lists.Screens;
import model.PostData;
import androidx.work.OneTimeWorkRequest;

/** The categories of the latest posts, also paged to the adapter; a tap shows one's posts. */
public final class CategoryFragment extends BaseListFragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public final CategoryAdapter adapter = new CategoryAdapter();

    @Override
    protected RowsAdapter rows() {
        return adapter;
    }

    @Override
    protected List<?> read(AppDatabase database) {
        return database.latestPostsDao().getCategories().create().loadRange(0, Integer.MAX_VALUE);
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.paged(Screens.database(requireContext()).latestPostsDao().getCategories()).observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 18));
    }

    @Override
    protected void open(Object row) {
        Screens.open(this, new CategoryHostFragment(), ((PostData) row).categories);
    }

    /** Fetches the latest posts (as Home's reload does), then shows their categories. */
    public void refreshContent() {
        refresh("latest_posts_work", new OneTimeWorkRequest.Builder(MuvPostRecentWorker.class));
    }

    @Override
    protected android.view.View.OnClickListener reloadClick() {
        return new ShareClickHandler(this, 7);
    }
}
