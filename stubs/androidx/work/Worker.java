// Stands in for WorkManager's Worker: a job that doWork() does on a background thread with its
// input data, returning a Result; the work stand-in (WorkManager) creates and runs it.
package androidx.work;

import android.content.Context;

import java.util.UUID;

public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;
    private volatile boolean stopped;

    public Worker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
        this.params = params;
    }

    /** Does the work on the calling (background) thread. */
    public abstract Result doWork();

    /** Called when the work is superseded or cancelled while running. */
    public void onStopped() {
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final UUID getId() {
        return params.id;
    }

    /** True once the work was superseded or cancelled; a running doWork may stop early. */
    public final boolean isStopped() {
        return stopped;
    }

    /** Marks the worker stopped and tells it (used by the work stand-in). */
    public final void stop() {
        if (stopped) return;
        stopped = true;
        onStopped();
    }

    /** How doWork ended: success or failure with output data, or retry later. */
    public static final class Result {
        public static final int SUCCESS = 0, FAILURE = 1, RETRY = 2;
        public final int kind;
        public final Data output;

        private Result(int kind, Data output) {
            this.kind = kind;
            this.output = output;
        }

        public static Result success() {
            return new Result(SUCCESS, Data.EMPTY);
        }

        public static Result success(Data output) {
            return new Result(SUCCESS, output);
        }

        public static Result failure() {
            return new Result(FAILURE, Data.EMPTY);
        }

        public static Result failure(Data output) {
            return new Result(FAILURE, output);
        }

        public static Result retry() {
            return new Result(RETRY, Data.EMPTY);
        }
    }
}
