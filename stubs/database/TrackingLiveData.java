// Stands in for Room's RoomTrackingLiveData: live data of a query's result, computed on a
// background thread when first observed and again whenever one of its tables changes. The
// refresh itself is ActionRunnable kind 7.
package database;

import androidx.lifecycle.MediatorLiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.activity.ActionRunnable;

public final class TrackingLiveData<T> extends MediatorLiveData<T> {
    private static final Executor QUERIES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room_query");
        t.setDaemon(true);
        return t;
    });

    public final TrackedDatabase database;
    public final Callable<T> computeFunction;
    /** Set once the observer is registered with the tracker. */
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /** Set while a thread computes. */
    public final AtomicBoolean computing = new AtomicBoolean(false);
    /** Set while the value is stale. */
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final ChangeTracker.Observer observer;
    private final Runnable refresh;

    public TrackingLiveData(TrackedDatabase database, String[] tables, Callable<T> computeFunction) {
        this.database = database;
        this.computeFunction = computeFunction;
        this.refresh = new ActionRunnable(this, 7);
        this.observer = new ChangeTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                if (invalid.compareAndSet(false, true)) QUERIES.execute(refresh);
            }
        };
    }

    /** Sets the computed value from the computing thread. */
    public void publish(T value) {
        postValue(value);
    }

    @Override
    protected void onActive() {
        QUERIES.execute(refresh);
    }
}
