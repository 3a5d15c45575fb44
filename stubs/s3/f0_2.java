// Stands in for AndroidX paging's PagedList: the rows loaded so far from a DataSource, as a List.
// loadAround(index) near the end loads the next page on the fetch executor and appends it on the
// notify executor; the boundary callback hears of an empty source or of its end being reached.
package s3;

import androidx.paging.DataSource;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class f0_2<T> extends AbstractList<T> {
    final c_2 config;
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

    f0_2(c_2 config, DataSource<?, T> source, BoundaryCallback<? super T> boundary,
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
    public static <T> f0_2<T> of(List<T> rows) {
        return new f0_2<>(new c_2(1, 0, 1, false), null, null, null, null, rows, true);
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
        if (index < rows.size() - config.b) return;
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
            List<T> page = source.isInvalid() ? null : source.loadRange(start, config.a);
            notify.execute(() -> {
                loading = false;
                if (page == null || rows.size() != start) return;
                rows.addAll(page);
                if (page.size() < config.a) endReached = true;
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

    /** Page size (a), prefetch distance (b), first load size (c), placeholders (d). */
    public static final class c_2 {
        public final int a;
        public final int b;
        public final int c;
        public final boolean d;

        c_2(int pageSize, int prefetchDistance, int initialLoadSize, boolean placeholders) {
            this.a = pageSize;
            this.b = prefetchDistance;
            this.c = initialLoadSize;
            this.d = placeholders;
        }

        /** Builds a Config: b(pageSize), fields b (prefetch distance) and d (placeholders), a(). */
        public static final class a_2 {
            int pageSize = -1;
            /** Rows from the end at which the next page is loaded; the page size when unset. */
            public int b = -1;
            /** Whether unloaded rows count as placeholders (kept for the callers; rows load in pages). */
            public boolean d = true;

            /** Sets the page size (setPageSize). */
            public a_2 b(int pageSize) {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                this.pageSize = pageSize;
                return this;
            }

            /** The config (build). */
            public c_2 a() {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                int prefetch = b < 0 ? pageSize : b;
                return new c_2(pageSize, prefetch, pageSize * 3, d);
            }
        }
    }
}
