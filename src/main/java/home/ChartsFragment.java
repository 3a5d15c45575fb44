package home;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.modules.muv.MuvPostRecentWorker;

import java.util.Collections;
import java.util.List;

import androidx.work.Data;

import app.ui.BaseListFragment;
import app.ui.click.ReportClickHandler;
import t4.i_2;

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
        i_2.a_2 request = new i_2.a_2(MuvPostRecentWorker.class);
        request.b.e = new Data(Collections.singletonMap("all_posts", true));
        refresh("all_posts_work", request);
    }
}
