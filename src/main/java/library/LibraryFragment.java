/*
 * Lists the saved posts read by postDao().getAll(); its reload control uses a ToggleClickHandler
 * of kind 5, and unlike the home and charts screens it overrides no reload.
 */
package library;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.List;

import app.ui.BaseListFragment;
import app.ui.click.ToggleClickHandler;

/** The library screen: the posts the user saved. */
public final class LibraryFragment extends BaseListFragment {
    @Override
    protected List<?> read(AppDatabase database) {
        return database.postDao().getAll();
    }

    @Override
    protected android.view.View.OnClickListener reloadClick() {
        return new ToggleClickHandler(this, 5);
    }
}
