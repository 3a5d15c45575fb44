/*
 * Lists every stored all-posts row; reload passes refresh a one-time MuvPostRecentWorker request
 * flagged "all_posts" with the key "all_posts_work", and reloadClick supplies a ReportClickHandler
 * of kind 7.
 */
package home;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.modules.muv.MuvPostRecentWorker;

import java.util.Collections;
import java.util.List;

import androidx.work.Data;

import app.ui.BaseListFragment;
import app.ui.click.ReportClickHandler;
import androidx.work.OneTimeWorkRequest;

/** The charts screen: all posts. */
public final class ChartsFragment extends BaseListFragment {
    @Override
    protected List<?> read(AppDatabase database) {
        return database.allPostsDao().getAll();
    }

    @Override
    protected android.view.View.OnClickListener reloadClick() {
        return new ReportClickHandler(this, 7);
    }

    /** Fetches all posts (MuvPostRecentWorker with "all_posts"), then shows them. */
    @Override
    public void reload() {
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(MuvPostRecentWorker.class);
        // The boolean true under "all_posts" is the only input the worker gets; without it this
        // request would match HomeFragment's.
        request.workSpec.input = new Data(Collections.singletonMap("all_posts", true));
        refresh("all_posts_work", request);
    }
}
