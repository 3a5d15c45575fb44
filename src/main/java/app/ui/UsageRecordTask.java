/*
 * Runnable that builds a UsageRecord from the given key, type and timestamp, with updatedAt set to
 * the time of the run, and, only when persist is true, inserts it through the history DAO of the
 * app container's database. Any exception, either while building or while inserting, is caught and
 * dropped, so a failure leaves nothing stored and nothing reported.
 */
package app.ui;

import ud.AppContainer;
import app.records.UsageRecord;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;

import java.util.Objects;

public final class UsageRecordTask implements Runnable {
    public final DetailActivity context;
    public final String key;
    public final int type;
    public final long timestamp;
    public final boolean persist;

    @Override
    public final void run() {
        String key = this.key;
        int type = this.type;
        long timestamp = this.timestamp;
        DetailActivity context = this.context;
        context.getClass();
        AppContainer container;
        UsageRecord record;
        Exception error;
        try {
            // The application context must be a MyApplication; another type throws
            // ClassCastException, which the catch below turns into an early return.
            container = ((MyApplication) context.getApplicationContext()).getContainer();
            record = new UsageRecord();
            // A null key throws here before any field is set, so nothing is inserted for it.
            Objects.requireNonNull(key);
            record.key = key;
            record.type = type;
            record.timestamp = timestamp;
            record.updatedAt = System.currentTimeMillis();
        } catch (Exception exception) {
            error = exception;
            return;
        }
        // With persist false the record is built and then discarded, and the database is never
        // touched.
        if (this.persist) {
            try {
                ((AppDatabase) container.database).historyDao().insert(record);
            } catch (Exception exception) {
                error = exception;
            }
        }
    }

    public UsageRecordTask(DetailActivity context, String key, int type, long timestamp, boolean persist) {
        this.context = context;
        this.key = key;
        this.type = type;
        this.timestamp = timestamp;
        this.persist = persist;
    }
}
