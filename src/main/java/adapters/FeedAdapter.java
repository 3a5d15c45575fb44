package adapters;

/** Adapter of the feed entries screen; differ takes each result delivered to the screen. */
public final class FeedAdapter extends RowsAdapter {
    public final Results differ = new Results(this);
}
