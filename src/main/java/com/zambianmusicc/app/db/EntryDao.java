package com.zambianmusicc.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import entity.EntryEntity;

/** One entries table (entries or saved_entries). */
public final class EntryDao {
    private final AppDatabase db;
    private final String table;

    EntryDao(AppDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    /** The entry with this row id, or null. */
    public EntryEntity findById(int id) {
        try (Cursor c = db.getReadableDatabase().query(table, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? EntryEntity.read(c) : null;
        }
    }

    /** Every entry, newest published first. */
    public ArrayList<EntryEntity> getAll() {
        ArrayList<EntryEntity> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query(table, null, null, null, null, null,
                "published_date DESC, id DESC")) {
            while (c.moveToNext()) {
                list.add(EntryEntity.read(c));
            }
        }
        return list;
    }

    /** Inserts the entries in one transaction and returns their new row ids. */
    public List<Long> insertAll(List<EntryEntity> entries) {
        SQLiteDatabase w = db.getWritableDatabase();
        List<Long> ids = new ArrayList<>();
        w.beginTransaction();
        try {
            for (EntryEntity e : entries) {
                long rowId = w.insertOrThrow(table, null, e.values());
                e.id = (int) rowId;
                ids.add(rowId);
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
        return ids;
    }

    /** Writes the entry's values over its row (matched by id). */
    public void update(EntryEntity entry) {
        db.getWritableDatabase().update(table, entry.values(), "id = ?", new String[]{String.valueOf(entry.id)});
    }

    /** Deletes the entries whose link is one of these. */
    public void deleteByLinks(List<String> links) {
        SQLiteDatabase w = db.getWritableDatabase();
        w.beginTransaction();
        try {
            for (String link : links) {
                if (link == null) {
                    w.delete(table, "link IS NULL", null);
                } else {
                    w.delete(table, "link = ?", new String[]{link});
                }
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
    }

    /** Deletes the entry with this row id. */
    public void deleteById(int id) {
        db.getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }
}
