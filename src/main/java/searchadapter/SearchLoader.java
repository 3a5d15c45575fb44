package searchadapter;

import adapters.RowsAdapter;

/** Adapter of the related search screen; differ takes each result delivered to the screen. */
public final class SearchLoader extends RowsAdapter {
    public final Results differ = new Results(this);
}
