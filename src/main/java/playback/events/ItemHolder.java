package playback.events;

/** Holds the listener that a playback item's background load reports its failure to. */
public final class ItemHolder {
    /** Told when the item could not be loaded. */
    public interface Listener {
        void onError(Exception error);
    }

    public final Listener listener;

    public ItemHolder(Listener listener) {
        this.listener = listener;
    }
}
