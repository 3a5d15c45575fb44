// Stands in for AndroidX paging's legacy paging source factory: makes a DAO's DataSource, for
// loading on the fetch dispatcher.
package androidx.paging;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LegacyPagingSourceFactory<K, V> {
    public final CoroutineDispatcher fetchDispatcher;
    public final DataSource.Factory<K, V> dataSourceFactory;

    public LegacyPagingSourceFactory(CoroutineDispatcher fetchDispatcher, DataSource.Factory<K, V> factory) {
        this.fetchDispatcher = fetchDispatcher;
        this.dataSourceFactory = factory;
    }

    DataSource<K, V> create() {
        return dataSourceFactory.create();
    }
}
