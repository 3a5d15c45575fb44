package items;

import adapters.RowsAdapter;

/** Adapter of the paged items screen; d takes each paged list delivered to the screen. */
public final class PagedItemsAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
