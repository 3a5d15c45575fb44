// Stands in for AndroidX paging's SuspendingPagingSourceFactory: hands out sources from its
// delegate, made on its dispatcher's thread by the paged live data.
package androidx.paging;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SuspendingPagingSourceFactory<K, V> {
    public final CoroutineDispatcher dispatcher;
    public final LegacyPagingSourceFactory<K, V> delegate;

    public SuspendingPagingSourceFactory(CoroutineDispatcher dispatcher, LegacyPagingSourceFactory<K, V> delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    DataSource<K, V> create() {
        return delegate.create();
    }
}
