// Stands in for Room's InvalidationTracker: the database calls notifyChanged(tables) after it
// writes, and each observer of one of those tables hears of it (sources and live queries reload).
package database;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChangeTracker {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Tells the observers of any of these tables that their rows changed. */
    public void notifyChanged(String... tables) {
        Set<String> changed = new HashSet<>(Arrays.asList(tables));
        for (Observer o : observers) {
            Set<String> hit = new HashSet<>();
            for (String t : o.tables) if (changed.contains(t)) hit.add(t);
            if (!hit.isEmpty()) o.onInvalidated(hit);
        }
    }

    /** Follows changes to some tables. */
    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables.clone();
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Holds its observer weakly and leaves the tracker once the observer is gone (WeakObserver). */
    public static final class ObserverWrapper extends Observer {
        private final ChangeTracker tracker;
        private final WeakReference<Observer> delegate;

        public ObserverWrapper(ChangeTracker tracker, Observer delegate) {
            super(delegate.tables);
            this.tracker = tracker;
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            Observer d = delegate.get();
            if (d == null) tracker.removeObserver(this);
            else d.onInvalidated(tables);
        }
    }
}
