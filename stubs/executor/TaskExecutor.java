// Stands in for a library executor wrapper that catches its tasks' exceptions: each task runs on
// the delegate through DispatchTask kind 4, which passes an exception to
// onError instead of letting it propagate.
package executor;

import app.callbacks2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class TaskExecutor implements Executor {
    private final Executor delegate;
    private final Consumer<Exception> errorHandler;

    public TaskExecutor(Executor delegate, Consumer<Exception> errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new DispatchTask(command, 4, new ExecutorTask(this)));
    }

    /** Hands a task's exception to the error handler. */
    public void onError(Exception e) {
        errorHandler.accept(e);
    }

    /** A task's link back to the executor that runs it. */
    public static final class ExecutorTask {
        public final TaskExecutor executor;

        public ExecutorTask(TaskExecutor executor) {
            this.executor = executor;
        }
    }
}
