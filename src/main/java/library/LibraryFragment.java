package library;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.ui.BaseListFragment;

/** The library screen: the posts the user saved. */
public final class LibraryFragment extends BaseListFragment {
    @Override
    protected List<?> read(AppDatabase database) {
        return database.postDao().getAll();
    }
}
