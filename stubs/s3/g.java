// Stands in for AndroidX paging's legacy paging source factory: makes a DAO's DataSource, for
// loading on the fetch executor a.
package s3;

import androidx.paging.DataSource;

import java.util.concurrent.Executor;

public final class g<K, V> {
    public final Executor a;
    public final DataSource.Factory<K, V> b;

    public g(Executor fetchExecutor, DataSource.Factory<K, V> factory) {
        this.a = fetchExecutor;
        this.b = factory;
    }

    DataSource<K, V> create() {
        return b.create();
    }
}
