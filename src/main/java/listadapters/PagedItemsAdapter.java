package listadapters;

import adapters.RowsAdapter;

/** Adapter of the paged feed screen; differ takes each result delivered to the screen. */
public final class PagedItemsAdapter extends RowsAdapter {
    public final Results differ = new Results(this);
}
