package utils;

import java.util.concurrent.Executor;

import pf.ExecutorHolder;

/** A screen's executor for its background jobs (the app's serial executor). */
public final class TaskExecutor {
    public final Executor executor = new ExecutorHolder().executor;
}
