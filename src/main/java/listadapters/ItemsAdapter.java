package listadapters;

import adapters.RowsAdapter;

/** Adapter of the feed screens: the entries they load. */
public class ItemsAdapter extends RowsAdapter {
}
