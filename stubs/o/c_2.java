// Stands in for AndroidX's ArchTaskExecutor: d runs on the main thread, e on the I/O pool.
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    private c_2() {
    }

    /** Posts to the main thread (getMainThreadExecutor). */
    public static final Executor d = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    };

    /** Runs on a background I/O pool (getIOThreadExecutor). */
    public static final Executor e = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });
}
