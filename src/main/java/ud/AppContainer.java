package ud;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zambianmusicc.app.db.AppDatabase;

import java.util.Collections;
import java.util.List;

import entity.EntryEntity;
import mavdata.MavPostEntity;
import mubdata.MubPostEntity;

/** The app's one data container: the database and the repository calls built on it. */
public final class AppContainer {
    public final AppDatabase database;

    public AppContainer(Context context) {
        this.database = new AppDatabase(context.getApplicationContext());
    }

    /** The stored feed entry with this row id, or null. */
    public EntryEntity getEntry(int id) {
        return database.entryDao().findById(id);
    }

    /**
     * Saves the entries (nulls skipped): each replaces a saved copy with the same link, and keeps
     * its entry's id, so that it opens as itself from the saved list.
     */
    public void saveEntries(List<EntryEntity> entries) {
        for (EntryEntity e : entries) {
            if (e != null) {
                database.savedEntryDao().deleteByLinks(Collections.singletonList(e.link));
                ContentValues values = e.values();
                values.put("id", e.id);
                database.getWritableDatabase().insertWithOnConflict("saved_entries", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /** Writes the entries (nulls skipped) back over their rows in the entries table. */
    public void syncEntries(List<EntryEntity> entries) {
        for (EntryEntity e : entries) {
            if (e != null) {
                database.entryDao().update(e);
            }
        }
    }

    /** The saved mav post with this post id, or null. */
    public MavPostEntity findMavPost(String postId) {
        return database.mavPostDao().findByPostId(postId);
    }

    /** The saved mub post with this post id, or null. */
    public MubPostEntity findMubPost(String postId) {
        return database.mubPostDao().findByPostId(postId);
    }

    /** Empties the related-posts list (before it is fetched again). */
    public void clearRelatedPosts() {
        database.relatedPostsDao().deleteAll();
    }
}
