// Stand-in for Play services' Task: a small working one-shot result with listeners and continuations.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<TResult> {
    // Listeners added without an executor run on the main thread, as Play services does.
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isSuccessful() {
        // This stub has no cancellation, so a complete task succeeds exactly when it holds no
        // exception; in Play services a canceled task is also not successful.
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failure is wrapped in a plain RuntimeException here; Play services throws
        // RuntimeExecutionException, a RuntimeException subclass.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** Like getResult(), but a failure of the given type is thrown as it is. */
    public <X extends Exception> TResult getResult(Class<X> type) throws X {
        synchronized (this) {
            if (complete && type.isInstance(exception)) throw type.cast(exception);
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(MAIN, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(MAIN, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            Exception e = getException();
            if (e != null) listener.onFailure(e);
        });
        return this;
    }

    /** A task holding what continuation returns (or throws) once this one completes. */
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(MAIN, continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            // If the continuation calls getResult() on a failed task, next fails with that
            // RuntimeException wrapper as it is; Play services unwraps a RuntimeExecutionException
            // and fails next with its cause.
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    /** On success, the task that continuation starts; on failure, this task's exception. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(MAIN, continuation);
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                Task<R> started = continuation.then(result);
                if (started == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                started.whenDone(Runnable::run, () -> {
                    if (started.isSuccessful()) next.trySetResult(started.getResult());
                    else next.trySetException(started.getException());
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    /** Completes once; false when already complete. Waiting listeners then run. */
    boolean complete(TResult value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }
}
