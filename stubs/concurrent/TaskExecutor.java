// Stands in for a library executor wrapper (Firebase's concurrent executors): runs each task on
// the delegate executor through TaskRunner kind 7, which reports a task's
// exception to reportError before rethrowing it.
package concurrent;

import app.tasks.TaskRunner;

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
        delegate.execute(new TaskRunner(command, 7, new ExecutorErrorHandler(this)));
    }

    /** Hands a task's exception to the error handler. */
    public void reportError(Exception e) {
        errorHandler.accept(e);
    }

    /** A task's link back to the executor that runs it. */
    public static class ExecutorTask {
    }

    /** Reports the task's exceptions to outer. */
    public static final class ExecutorErrorHandler extends ExecutorTask {
        public final TaskExecutor outer;

        public ExecutorErrorHandler(TaskExecutor outer) {
            this.outer = outer;
        }
    }
}
