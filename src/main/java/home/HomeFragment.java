package home;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.ui.BaseListFragment;
import app.ui.click.ActionClickHandler;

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
}
