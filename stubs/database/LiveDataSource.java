// Stands in for the table-following part of Room's LimitOffsetDataSource: ties a DAO's DataSource
// to its tables, so a change the tracker reports on one of them invalidates the source and the
// paged list reloads from a new one. It leaves the tracker once the source is invalid.
package database;

import androidx.paging.DataSource;

import java.util.Set;

public final class LiveDataSource {
    private final ChangeTracker tracker;
    private final DataSource<?, ?> source;
    private final ChangeTracker.Observer observer;

    public LiveDataSource(ChangeTracker tracker, DataSource<?, ?> source, String... tables) {
        this.tracker = tracker;
        this.source = source;
        this.observer = new ChangeTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                LiveDataSource.this.source.invalidate();
            }
        };
        source.addInvalidatedCallback(() -> this.tracker.removeObserver(observer));
        if (!source.isInvalid()) tracker.addObserver(observer);
    }
}
