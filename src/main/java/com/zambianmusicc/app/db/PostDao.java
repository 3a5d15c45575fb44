package com.zambianmusicc.app.db;

import android.database.Cursor;

import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import model.PostData;

/**
 * One posts table (saved posts or one of the post lists), rows read as T. Changes made through
 * this DAO invalidate the paged sources it handed out, so open paged lists reload.
 */
public final class PostDao<T extends PostData> {
    private final AppDatabase db;
    private final String table;
    private final Supplier<T> rows;
    private final Set<DataSource<Integer, T>> sources = Collections.newSetFromMap(new WeakHashMap<>());

    PostDao(AppDatabase db, String table, Supplier<T> rows) {
        this.db = db;
        this.table = table;
        this.rows = rows;
    }

    /** Adds the post and returns its row id. */
    public long insert(T post) {
        long rowId = db.getWritableDatabase().insertOrThrow(table, null, post.values());
        post.id = (int) rowId;
        changed();
        return rowId;
    }

    /** Every row, newest saved first, then in insertion order. */
    public ArrayList<T> getAll() {
        return query(null, null, "saved_at DESC, id ASC", null);
    }

    /** The first row for this post id, or null. */
    public T findByPostId(String postId) {
        ArrayList<T> list = postId == null ? query("post_id IS NULL", null, "id ASC", "1")
                : query("post_id = ?", new String[]{postId}, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes every row for this post id. */
    public void deleteByPostId(String postId) {
        if (postId == null) {
            db.getWritableDatabase().delete(table, "post_id IS NULL", null);
        } else {
            db.getWritableDatabase().delete(table, "post_id = ?", new String[]{postId});
        }
        changed();
    }

    /** Deletes the row with this row id. */
    public void deleteById(int id) {
        db.getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
        changed();
    }

    /** Deletes every row. */
    public void deleteAll() {
        db.getWritableDatabase().delete(table, null, null);
        changed();
    }

    /** Paged rows of one module's list, in the order they were fetched. */
    public DataSource.Factory<Integer, T> getModulePosts(int moduleId) {
        return paged("module_id = ?", new String[]{String.valueOf(moduleId)});
    }

    /** Paged rows listed as related to this post, in the order they were fetched. */
    public DataSource.Factory<Integer, T> getRelatedPosts(String postId) {
        return postId == null ? paged("related_to IS NULL", null) : paged("related_to = ?", new String[]{postId});
    }

    /** Paged rows of the latest-posts list, in the order they were fetched. */
    public DataSource.Factory<Integer, T> getLatestPosts() {
        return paged(null, null);
    }

    /** Paged rows of the all-posts list, in the order they were fetched. */
    public DataSource.Factory<Integer, T> getAllPosts() {
        return paged(null, null);
    }

    /** Paged rows, the first of each category (categories value), in the order they were fetched. */
    public DataSource.Factory<Integer, T> getCategories() {
        return paged("id IN (SELECT MIN(id) FROM " + table + " WHERE categories != '' GROUP BY categories)", null);
    }

    /** Paged rows of this category, in the order they were fetched. */
    public DataSource.Factory<Integer, T> getCategoryPosts(String category) {
        return paged("categories = ?", new String[]{category});
    }

    /** A factory of sources reading the selected rows by position (ORDER BY id). */
    private DataSource.Factory<Integer, T> paged(String selection, String[] args) {
        return new DataSource.Factory<Integer, T>() {
            @Override
            public DataSource<Integer, T> create() {
                DataSource<Integer, T> source = new DataSource<Integer, T>() {
                    @Override
                    public List<T> loadRange(int startPosition, int loadCount) {
                        return query(selection, args, "id ASC", startPosition + "," + loadCount);
                    }
                };
                synchronized (sources) {
                    sources.add(source);
                }
                return source;
            }
        };
    }

    /** Tells every paged source of this table that its rows changed. */
    private void changed() {
        List<DataSource<Integer, T>> stale;
        synchronized (sources) {
            stale = new ArrayList<>(sources);
            sources.clear();
        }
        for (DataSource<Integer, T> source : stale) {
            source.invalidate();
        }
    }

    /** Rows matching the selection (values bound as arguments), in the given order. */
    ArrayList<T> query(String selection, String[] args, String orderBy, String limit) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query(table, null, selection, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T row = rows.get();
                row.read(c);
                list.add(row);
            }
        }
        return list;
    }
}
