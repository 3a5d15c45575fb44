package categoryadapters;

import adapters.RowsAdapter;

/** Adapter of the category list; d takes each paged list delivered to the screen. */
public final class CategoryAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
