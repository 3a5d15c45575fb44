// Stand-in for Google data transport's SQLiteEventStore, kept to what the app calls:
// the count of dropped events per log source and reason, in SQLite (SQLiteOpenHelper).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class SQLiteEventStore extends SQLiteOpenHelper {
    /** The encoding events are stored in. */
    public static final Encoding f = new Encoding("proto");

    public SQLiteEventStore(Context context) {
        super(context, "com.google.android.datatransport.events", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds count to the number of events of logSource dropped for reason. */
    public void k(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getWritableDatabase();
        Object[] key = {logSource, reason.ordinal()};
        db.beginTransaction();
        try {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.ordinal()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A step run over a query's rows. */
    public interface a_2<T, U> {
        U apply(T value);
    }

    /** One metadata entry of a stored event: key and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && Objects.equals(a, ((b_2) o).a) && Objects.equals(b, ((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
