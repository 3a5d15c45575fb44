package app.callbacks2;

import feed.FeedFragment;

/** Hands a feed connection check's answer to its screen on the main thread. */
public final class FeedUiUpdate implements Runnable {
    public final FeedFragment.FeedLoader loader;
    public final boolean online;

    public FeedUiUpdate(FeedFragment.FeedLoader loader, boolean online) {
        this.loader = loader;
        this.online = online;
    }

    @Override
    public void run() {
        FeedFragment fragment = loader.fragmentRef.get();
        if (fragment != null && fragment.isAdded()) fragment.onConnection(online);
    }
}
