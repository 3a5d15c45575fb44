package feedadapters;

import listadapters.ItemsAdapter;

/** Adapter of the feed list screen (f() is its entry count). */
public final class FeedAdapter extends ItemsAdapter {
}
