// Stands in for AndroidX paging's LivePagedList: live data of paged lists. Once observed it makes
// a source and loads the first rows on the fetch dispatcher, then posts the list on the notify
// dispatcher; when the source is invalidated it loads a fresh list of at least as many rows.
package androidx.paging;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;

public final class LivePagedList<K, V> extends MediatorLiveData<PagedList<V>> {
    private final PagedList.Config config;
    private final PagedList.BoundaryCallback<? super V> boundary;
    private final SuspendingPagingSourceFactory<K, V> factory;
    private final Executor notify;
    private final Executor fetch;
    private boolean started;
    private volatile PagedList<V> current;

    public LivePagedList(CoroutineScope scope, PagedList.Config config, PagedList.BoundaryCallback<? super V> boundaryCallback,
               SuspendingPagingSourceFactory<K, V> factory, CoroutineDispatcher notifyDispatcher, CoroutineDispatcher fetchDispatcher) {
        this.config = config;
        this.boundary = boundaryCallback;
        this.factory = factory;
        this.notify = ExecutorsKt.asExecutor(notifyDispatcher);
        this.fetch = ExecutorsKt.asExecutor(fetchDispatcher);
    }

    @Override
    protected void onActive() {
        if (started) return;
        started = true;
        load();
    }

    private void load() {
        fetch.execute(() -> {
            DataSource<K, V> source = factory.create();
            source.addInvalidatedCallback(this::load);
            if (source.isInvalid()) {
                // Invalidated before the callback was in place: load again from a new source.
                load();
                return;
            }
            PagedList<V> previous = current;
            int count = Math.max(config.initialLoadSizeHint, previous == null ? 0 : previous.size());
            List<V> rows = source.loadRange(0, count);
            boolean end = rows.size() < count;
            PagedList<V> list = new PagedList<>(config, source, boundary, notify, fetch, rows, end);
            current = list;
            notify.execute(() -> {
                if (current != list) return;
                setValue(list);
                if (rows.isEmpty() && boundary != null) boundary.onZeroItemsLoaded();
            });
        });
    }
}
