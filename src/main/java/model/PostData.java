package model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One post row: the saved posts table holds these, and the module, related, latest and all-posts
 * lists (he.*) and the saved mub/mav posts extend it. Column names are those in {@link #values()}.
 */
public class PostData {
    /** Row id (INTEGER PRIMARY KEY). */
    public int id;
    /** Module a listed row belongs to (module posts list). */
    public int moduleId;
    /** Post id a related row was listed for (related posts list). */
    public String relatedTo;
    public String postId;
    public String module;
    public String modulePlayer;
    public String title;
    public String duration;
    public String date;
    public long dateMillis;
    public String content;
    public String format;
    public String poster;
    public String thumb;
    public String thumbFull;
    public String streamData;
    public String url;
    public String categories;
    public String tags;
    public String badge1;
    public String badge2;
    public String badge3;
    public long savedAt;

    /** Column values for an insert (id left to the database). */
    public final ContentValues values() {
        ContentValues v = new ContentValues();
        v.put("module_id", moduleId);
        v.put("related_to", relatedTo);
        v.put("post_id", postId);
        v.put("module", module);
        v.put("module_player", modulePlayer);
        v.put("title", title);
        v.put("duration", duration);
        v.put("date", date);
        v.put("date_millis", dateMillis);
        v.put("content", content);
        v.put("format", format);
        v.put("poster", poster);
        v.put("thumb", thumb);
        v.put("thumb_full", thumbFull);
        v.put("stream_data", streamData);
        v.put("url", url);
        v.put("categories", categories);
        v.put("tags", tags);
        v.put("badge1", badge1);
        v.put("badge2", badge2);
        v.put("badge3", badge3);
        v.put("saved_at", savedAt);
        return v;
    }

    /** Fills this row from the cursor's current position. */
    public final void read(Cursor c) {
        id = c.getInt(c.getColumnIndexOrThrow("id"));
        moduleId = c.getInt(c.getColumnIndexOrThrow("module_id"));
        relatedTo = c.getString(c.getColumnIndexOrThrow("related_to"));
        postId = c.getString(c.getColumnIndexOrThrow("post_id"));
        module = c.getString(c.getColumnIndexOrThrow("module"));
        modulePlayer = c.getString(c.getColumnIndexOrThrow("module_player"));
        title = c.getString(c.getColumnIndexOrThrow("title"));
        duration = c.getString(c.getColumnIndexOrThrow("duration"));
        date = c.getString(c.getColumnIndexOrThrow("date"));
        dateMillis = c.getLong(c.getColumnIndexOrThrow("date_millis"));
        content = c.getString(c.getColumnIndexOrThrow("content"));
        format = c.getString(c.getColumnIndexOrThrow("format"));
        poster = c.getString(c.getColumnIndexOrThrow("poster"));
        thumb = c.getString(c.getColumnIndexOrThrow("thumb"));
        thumbFull = c.getString(c.getColumnIndexOrThrow("thumb_full"));
        streamData = c.getString(c.getColumnIndexOrThrow("stream_data"));
        url = c.getString(c.getColumnIndexOrThrow("url"));
        categories = c.getString(c.getColumnIndexOrThrow("categories"));
        tags = c.getString(c.getColumnIndexOrThrow("tags"));
        badge1 = c.getString(c.getColumnIndexOrThrow("badge1"));
        badge2 = c.getString(c.getColumnIndexOrThrow("badge2"));
        badge3 = c.getString(c.getColumnIndexOrThrow("badge3"));
        savedAt = c.getLong(c.getColumnIndexOrThrow("saved_at"));
    }
}
