package feed;

import app.ui.BaseListFragment;

/** The feed sync screen: entries, with the refresh indicator following the sync work. */
public final class FeedSyncFragment extends BaseListFragment {
}
