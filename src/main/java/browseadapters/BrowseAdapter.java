package browseadapters;

import adapters.RowsAdapter;

/** Adapter of the browse list; d takes each paged list delivered to the screen. */
public final class BrowseAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
