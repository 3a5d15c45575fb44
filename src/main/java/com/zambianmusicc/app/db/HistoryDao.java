/*
 * Stores usage records in the history table and reads them back, through the shared AppDatabase
 * helper. insert copies a record's four fields into a new row and writes the new row id back onto
 * the record. getAll rebuilds every row as a fresh record, sorted by timestamp descending with id
 * descending as the tie-break, so of two records with equal timestamps the one inserted later
 * comes first.
 */
package com.zambianmusicc.app.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import app.records.UsageRecord;

/** The history table: one row per recorded opening, newest first. */
public final class HistoryDao {
    private final AppDatabase db;

    HistoryDao(AppDatabase db) {
        this.db = db;
    }

    /** Adds the record and returns its row id. */
    public long insert(UsageRecord record) {
        ContentValues v = new ContentValues();
        v.put("key", record.key);
        v.put("type", record.type);
        v.put("timestamp", record.timestamp);
        v.put("updated_at", record.updatedAt);
        // insertOrThrow throws on a failed insert instead of returning -1, so record.id is only
        // set once a row really exists.
        long rowId = db.getWritableDatabase().insertOrThrow("history", null, v);
        record.id = (int) rowId;
        return rowId;
    }

    /** Every record, newest first. */
    public ArrayList<UsageRecord> getAll() {
        ArrayList<UsageRecord> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("history", null, null, null, null, null,
                "timestamp DESC, id DESC")) {
            while (c.moveToNext()) {
                UsageRecord r = new UsageRecord();
                r.id = c.getInt(c.getColumnIndexOrThrow("id"));
                r.key = c.getString(c.getColumnIndexOrThrow("key"));
                r.type = c.getInt(c.getColumnIndexOrThrow("type"));
                r.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
                r.updatedAt = c.getLong(c.getColumnIndexOrThrow("updated_at"));
                list.add(r);
            }
        }
        return list;
    }
}
