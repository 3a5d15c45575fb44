// Stands in for AndroidX paging's LivePagedList: live data of paged lists. Once observed it makes
// a source and loads the first rows on the fetch executor, then posts the list on the notify
// executor; when the source is invalidated it loads a fresh list of at least as many rows.
package s3;

import androidx.lifecycle.MediatorLiveData;
import androidx.paging.DataSource;

import lg.r0_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class v_2<K, V> extends MediatorLiveData<f0_2<V>> {
    private final f0_2.c_2 config;
    private final f0_2.BoundaryCallback<? super V> boundary;
    private final t0_2<K, V> factory;
    private final Executor notify;
    private final Executor fetch;
    private boolean started;
    private volatile f0_2<V> current;

    public v_2(r0_2 scope, f0_2.c_2 config, f0_2.BoundaryCallback<? super V> boundaryCallback,
               t0_2<K, V> factory, Executor notifyExecutor, Executor fetchExecutor) {
        this.config = config;
        this.boundary = boundaryCallback;
        this.factory = factory;
        this.notify = notifyExecutor;
        this.fetch = fetchExecutor;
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
            f0_2<V> previous = current;
            int count = Math.max(config.c, previous == null ? 0 : previous.size());
            List<V> rows = source.loadRange(0, count);
            boolean end = rows.size() < count;
            f0_2<V> list = new f0_2<>(config, source, boundary, notify, fetch, rows, end);
            current = list;
            notify.execute(() -> {
                if (current != list) return;
                setValue(list);
                if (rows.isEmpty() && boundary != null) boundary.onZeroItemsLoaded();
            });
        });
    }
}
