package listadapters;

import adapters.RowsAdapter;

/** Adapter of the plain list screen; d takes each paged list delivered to the screen. */
public final class ListItemsAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
