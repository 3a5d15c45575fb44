// Stands in for the change-tracking part of Room's RoomDatabase: the app database holds one and
// calls changeTracker.notifyChanged(tables) after each write, so paged sources (LiveDataSource)
// and live queries (TrackingLiveData) on those tables reload.
package database;

public final class TrackedDatabase {
    /** Tells sources and live queries which tables changed. */
    public final ChangeTracker changeTracker = new ChangeTracker();
}
