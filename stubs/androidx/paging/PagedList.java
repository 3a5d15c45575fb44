// Stands in for AndroidX paging's PagedList: the rows loaded so far from a DataSource, as a List.
// loadAround(index) near the end loads the next page on the fetch executor and appends it on the
// notify executor; the boundary callback hears of an empty source or of its end being reached.
package androidx.paging;

import androidx.paging.DataSource;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    final Config config;
    final DataSource<?, T> source;
    final BoundaryCallback<? super T> boundary;
    final Executor notify;
    final Executor fetch;
    // Rows, touched on the notify (main) thread only.
    private final ArrayList<T> rows;
    private boolean loading;
    private boolean endReached;
    private int endReportedAt = -1;
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    PagedList(Config config, DataSource<?, T> source, BoundaryCallback<? super T> boundary,
         Executor notify, Executor fetch, List<T> firstRows, boolean endReached) {
        this.config = config;
        this.source = source;
        this.boundary = boundary;
        this.notify = notify;
        this.fetch = fetch;
        this.rows = new ArrayList<>(firstRows);
        this.endReached = endReached;
    }

    /** The rows given, as a list that loads nothing more. */
    public static <T> PagedList<T> of(List<T> rows) {
        return new PagedList<>(new Config(1, 0, 1, false), null, null, null, null, rows, true);
    }

    @Override
    public T get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Tells the list that row index is shown: loads the next page when it is near the end. */
    public void loadAround(int index) {
        if (index < rows.size() - config.prefetchDistance) return;
        if (endReached) {
            if (boundary != null && !rows.isEmpty() && endReportedAt != rows.size()) {
                endReportedAt = rows.size();
                boundary.onItemAtEndLoaded(rows.get(rows.size() - 1));
            }
            return;
        }
        if (loading || source.isInvalid()) return;
        loading = true;
        final int start = rows.size();
        fetch.execute(() -> {
            List<T> page = source.isInvalid() ? null : source.loadRange(start, config.pageSize);
            notify.execute(() -> {
                loading = false;
                if (page == null || rows.size() != start) return;
                rows.addAll(page);
                if (page.size() < config.pageSize) endReached = true;
                for (Callback c : callbacks) c.onInserted(start, page.size());
            });
        });
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Hears of rows appended to the list. */
    public interface Callback {
        void onInserted(int position, int count);
    }

    /** Hears when the source holds no rows, or when the last row has been loaded and shown. */
    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    /** Page size, prefetch distance, first load size and placeholders. */
    public static final class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSizeHint;
        public final boolean enablePlaceholders;

        Config(int pageSize, int prefetchDistance, int initialLoadSizeHint, boolean placeholders) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.enablePlaceholders = placeholders;
        }

        /** Builds a Config from the page size, the prefetch distance and placeholders. */
        public static final class Builder {
            int pageSize = -1;
            /** Rows from the end at which the next page is loaded; the page size when unset. */
            public int prefetchDistance = -1;
            /** Whether unloaded rows count as placeholders (kept for the callers; rows load in pages). */
            public boolean enablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                this.pageSize = pageSize;
                return this;
            }

            public Config build() {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                int prefetch = prefetchDistance < 0 ? pageSize : prefetchDistance;
                return new Config(pageSize, prefetch, pageSize * 3, enablePlaceholders);
            }
        }
    }
}
