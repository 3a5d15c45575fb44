// Stands in for AndroidX paging's SuspendingPagingSourceFactory: hands out sources from its
// delegate, made on its executor's thread by the paged live data.
package s3;

import androidx.paging.DataSource;

import java.util.concurrent.Executor;

public final class t0_2<K, V> {
    public final Executor a;
    public final g<K, V> b;

    public t0_2(Executor executor, g<K, V> delegate) {
        this.a = executor;
        this.b = delegate;
    }

    DataSource<K, V> create() {
        return b.create();
    }
}
