package feedadapters;

import adapters.RowsAdapter;

/** Adapter of a feed category's posts; d takes each paged list delivered to the screen. */
public final class FeedCategoryAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
