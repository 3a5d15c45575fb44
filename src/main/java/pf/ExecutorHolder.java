package pf;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background executors, shared by every holder. */
public final class ExecutorHolder {
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(r -> daemon(r, "app-io"));
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> daemon(r, "app-bg"));

    /** One thread, tasks in order (database work, page fetches). */
    public final Executor executor = SERIAL;
    /** Three threads for independent background jobs. */
    public final Executor backgroundExecutor = POOL;

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
