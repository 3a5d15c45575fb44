package listadapters;

import adapters.RowsAdapter;

/** Adapter of the post list and grid screens; d takes each paged list delivered to the screen. */
public final class PostPagingAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}
