/*
 * Maps one stored feed entry between its Java fields and database columns. values() turns the
 * fields into ContentValues for an insert, and read() builds a fresh entity from the cursor's
 * current row. Both methods must list the same column names. A column left out of values() is
 * never written. A column named in read() but missing from the cursor makes getColumnIndexOrThrow
 * throw.
 */
package entity;

import android.content.ContentValues;
import android.database.Cursor;

/** A stored feed entry (entries and saved_entries tables); columns as in {@link #values()}. */
public final class EntryEntity extends BaseEntry {
    /** Row id (INTEGER PRIMARY KEY). */
    public int id;
    public String postId;
    public String thumbUrl;
    public String bUrl;

    /** Column values for an insert (id left to the database). */
    public ContentValues values() {
        // The inherited BaseEntry fields come first, then this class's own three; id is never put.
        ContentValues v = new ContentValues();
        v.put("feed_id", feedId);
        v.put("feed_title", feedTitle);
        v.put("feed_icon_url", feedIconUrl);
        v.put("feed_category", feedCategory);
        v.put("feed_language", feedLanguage);
        v.put("feed_color", feedColor);
        v.put("guid", guid);
        v.put("title", title);
        v.put("author", author);
        // Dates go in as the raw long values held in the fields; no unit conversion happens here
        // or in read().
        v.put("published_date", publishedDate);
        v.put("updated_date", updatedDate);
        v.put("link", link);
        v.put("summary", summary);
        v.put("category", category);
        v.put("comments_url", commentsUrl);
        v.put("enclosure_url", enclosureUrl);
        v.put("image_url", imageUrl);
        v.put("post_id", postId);
        v.put("thumb_url", thumbUrl);
        v.put("b_url", bUrl);
        return v;
    }

    /** Reads the row at the cursor's current position. */
    public static EntryEntity read(Cursor c) {
        // Each call creates a new object and never moves or closes the cursor, so the caller
        // positions it, loops over rows and closes it.
        EntryEntity e = new EntryEntity();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so any
        // query read here must select id and every column listed in values().
        e.id = c.getInt(c.getColumnIndexOrThrow("id"));
        e.feedId = c.getInt(c.getColumnIndexOrThrow("feed_id"));
        e.feedTitle = c.getString(c.getColumnIndexOrThrow("feed_title"));
        e.feedIconUrl = c.getString(c.getColumnIndexOrThrow("feed_icon_url"));
        e.feedCategory = c.getString(c.getColumnIndexOrThrow("feed_category"));
        e.feedLanguage = c.getString(c.getColumnIndexOrThrow("feed_language"));
        e.feedColor = c.getInt(c.getColumnIndexOrThrow("feed_color"));
        e.guid = c.getString(c.getColumnIndexOrThrow("guid"));
        e.title = c.getString(c.getColumnIndexOrThrow("title"));
        e.author = c.getString(c.getColumnIndexOrThrow("author"));
        e.publishedDate = c.getLong(c.getColumnIndexOrThrow("published_date"));
        e.updatedDate = c.getLong(c.getColumnIndexOrThrow("updated_date"));
        e.link = c.getString(c.getColumnIndexOrThrow("link"));
        e.summary = c.getString(c.getColumnIndexOrThrow("summary"));
        e.category = c.getString(c.getColumnIndexOrThrow("category"));
        e.commentsUrl = c.getString(c.getColumnIndexOrThrow("comments_url"));
        e.enclosureUrl = c.getString(c.getColumnIndexOrThrow("enclosure_url"));
        e.imageUrl = c.getString(c.getColumnIndexOrThrow("image_url"));
        e.postId = c.getString(c.getColumnIndexOrThrow("post_id"));
        e.thumbUrl = c.getString(c.getColumnIndexOrThrow("thumb_url"));
        e.bUrl = c.getString(c.getColumnIndexOrThrow("b_url"));
        return e;
    }
}
