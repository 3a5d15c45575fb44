package app.callbacks2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on a backing executor (each through DispatchTask kind 3). */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new DispatchTask(command, 3, this));
        if (active == null) scheduleNext();
    }

    /** Starts the next queued task, if any. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) backing.execute(active);
    }
}
