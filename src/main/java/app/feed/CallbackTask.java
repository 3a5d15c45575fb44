package app.feed;

import feed.FeedPostsFragment;
import related.RelatedGridFragment;
import settings.SettingsFragment;
import app.pages.TabbedListFragment;

/** Runs one screen step later on the main thread; kind picks the step and what target is. */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The ad-hide delay passed: the ad slot follows the setting again.
                ((RefreshableFragment) target).updateAdVisibility();
                return;
            case 1: {
                // The posts work ended: stop the refresh indicator.
                FeedPostsFragment fragment = (FeedPostsFragment) target;
                if (fragment.swipeRefreshLayout != null) fragment.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 2:
                // The interstitial closed: open the setting that waited for it.
                ((SettingsFragment) target).openPending();
                return;
            case 5:
                // The interstitial closed: open the entry that waited for it.
                ((TabbedListFragment) target).openPending();
                return;
            default: {
                // Kind 10: the related work runs: show the refresh indicator.
                RelatedGridFragment fragment = (RelatedGridFragment) target;
                if (fragment.swipeRefreshLayout != null) fragment.swipeRefreshLayout.setRefreshing(true);
                return;
            }
        }
    }
}
