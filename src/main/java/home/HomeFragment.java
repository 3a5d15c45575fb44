/*
 * Lists the stored latest-posts rows; reload passes refresh a plain MuvPostRecentWorker request
 * keyed "latest_posts_work", and reloadClick supplies an ActionClickHandler of kind 7.
 */
package home;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.modules.muv.MuvPostRecentWorker;

import java.util.List;

import app.ui.BaseListFragment;
import app.ui.click.ActionClickHandler;
import androidx.work.OneTimeWorkRequest;

/** The home screen: the latest posts. */
public final class HomeFragment extends BaseListFragment {
    @Override
    protected List<?> read(AppDatabase database) {
        return database.latestPostsDao().getAll();
    }

    @Override
    protected android.view.View.OnClickListener reloadClick() {
        return new ActionClickHandler(this, 7);
    }

    /** Fetches the latest posts (MuvPostRecentWorker), then shows them. */
    @Override
    public void reload() {
        // Unlike ChartsFragment, no "all_posts" flag is set, so the worker runs with no input
        // data.
        refresh("latest_posts_work", new OneTimeWorkRequest.Builder(MuvPostRecentWorker.class));
    }
}
