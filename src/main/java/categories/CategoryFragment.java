package categories;

import adapters.RowsAdapter;
import app.ui.BaseListFragment;
import app.ui.click.ShareClickHandler;
import categoryadapters.CategoryAdapter;

/** The category screen: the stored entries, and each paged list delivered to its adapter. */
public final class CategoryFragment extends BaseListFragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
    public final CategoryAdapter adapter = new CategoryAdapter();

    @Override
    protected RowsAdapter rows() {
        return adapter;
    }

    /** Reads the entries again. */
    public void refreshContent() {
        reload();
    }

    @Override
    protected android.view.View.OnClickListener reloadClick() {
        return new ShareClickHandler(this, 7);
    }
}
