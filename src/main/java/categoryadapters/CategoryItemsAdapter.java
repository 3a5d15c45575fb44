package categoryadapters;

import adapters.RowsAdapter;

/** Adapter of one category's items; d takes each paged list delivered to the screen. */
public final class CategoryItemsAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
