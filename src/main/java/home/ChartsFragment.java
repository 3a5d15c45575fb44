package home;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.ui.BaseListFragment;
import app.ui.click.ReportClickHandler;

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
}
