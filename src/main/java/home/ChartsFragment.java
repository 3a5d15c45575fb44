package home;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.ui.BaseListFragment;

/** The charts screen: all posts. */
public final class ChartsFragment extends BaseListFragment {
    @Override
    protected List<?> read(AppDatabase database) {
        return database.allPostsDao().getAll();
    }
}
