// Stands in for AndroidX's ArchTaskExecutor: the main thread and the I/O pool.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ArchTaskExecutor {
    private ArchTaskExecutor() {
    }

    private static final Executor MAIN = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    };

    private static final Executor IO = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });

    /** Posts to the main thread. */
    public static Executor getMainThreadExecutor() {
        return MAIN;
    }

    /** Runs on a background I/O pool. */
    public static Executor getIOThreadExecutor() {
        return IO;
    }
}
