// Stands in for AndroidX paging's DataSource: rows by position, loaded a range at a time off the
// main thread; invalidate() tells the paged list to reload (e.g. when the table changed). A DAO
// returns a DataSource.Factory; the view models hand it to LegacyPagingSourceFactory.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<Runnable> onInvalidated = new CopyOnWriteArrayList<>();

    /** Up to loadCount rows from startPosition on, in order; fewer at the end of the data. */
    public abstract List<V> loadRange(int startPosition, int loadCount);

    /** Marks the rows stale; the paged list built on this source reloads from a new one. */
    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (Runnable r : onInvalidated) r.run();
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    public void addInvalidatedCallback(Runnable callback) {
        onInvalidated.add(callback);
    }

    public void removeInvalidatedCallback(Runnable callback) {
        onInvalidated.remove(callback);
    }

    /** Makes a fresh source each time the paged list (re)loads. */
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
