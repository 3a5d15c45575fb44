/*
 * Static helpers around one table: open() makes sure the table exists, save() writes a list's
 * videos, list() reads them back, and parse()/parsePage() turn video API items into VideoItem
 * objects. Workers call parsePage() then save(); readers call list() with the same list id.
 */
package com.zambianmusicc.app.service.modules.youtube;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zambianmusicc.app.db.AppDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.youtube.VideoItem;

/**
 * The YouTube video lists the workers fill, in the app database's table youtube_videos: one list
 * per kind id, and {@link #SEARCH} for the search results. Rows keep the order they were fetched in.
 */
public final class VideoStore {
    /** The list id of the search results. */
    public static final int SEARCH = -1;

    /**
     * Only static members; never instantiated.
     */
    private VideoStore() {
    }

    private static SQLiteDatabase open(AppDatabase database) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Run on every open so the table exists whatever the database's own schema holds; after
        // the first time it does nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS youtube_videos (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " list_id INTEGER, video_id TEXT, title TEXT, thumbnail TEXT, channel_title TEXT,"
                + " duration TEXT, published_at TEXT)");
        return db;
    }

    /** Replaces (clear) or extends a list with the videos, in one transaction. */
    public static void save(AppDatabase database, int listId, boolean clear, List<VideoItem> videos) {
        SQLiteDatabase db = open(database);
        db.beginTransaction();
        try {
            // Only the given list's rows are cleared; the other kinds' lists and the search list
            // stay.
            if (clear) {
                db.delete("youtube_videos", "list_id = ?", new String[]{String.valueOf(listId)});
            }
            for (VideoItem video : videos) {
                ContentValues v = new ContentValues();
                v.put("list_id", listId);
                v.put("video_id", video.videoId);
                v.put("title", video.title);
                v.put("thumbnail", video.thumbnail);
                v.put("channel_title", video.channelTitle);
                v.put("duration", video.duration);
                v.put("published_at", video.publishedAt);
                // A failed insert throws before setTransactionSuccessful, so endTransaction rolls
                // back the clear and all inserts together. Each video gets its new row id.
                video.id = (int) db.insertOrThrow("youtube_videos", null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The list's videos in fetch order. */
    public static List<VideoItem> list(AppDatabase database, int listId) {
        List<VideoItem> videos = new ArrayList<>();
        try (Cursor c = open(database).query("youtube_videos", null, "list_id = ?",
                new String[]{String.valueOf(listId)}, null, null, "id ASC")) {
            while (c.moveToNext()) {
                VideoItem video = new VideoItem();
                video.id = c.getInt(c.getColumnIndexOrThrow("id"));
                video.videoId = c.getString(c.getColumnIndexOrThrow("video_id"));
                video.title = c.getString(c.getColumnIndexOrThrow("title"));
                video.thumbnail = c.getString(c.getColumnIndexOrThrow("thumbnail"));
                video.channelTitle = c.getString(c.getColumnIndexOrThrow("channel_title"));
                video.duration = c.getString(c.getColumnIndexOrThrow("duration"));
                video.publishedAt = c.getString(c.getColumnIndexOrThrow("published_at"));
                videos.add(video);
            }
        }
        return videos;
    }

    /** A video of the video API's answer (YouTube Data API form), or null when it names none. */
    public static VideoItem parse(JSONObject item) {
        JSONObject snippet = item.optJSONObject("snippet");
        // A missing snippet becomes empty, so the fields below fall back to "".
        if (snippet == null) {
            snippet = new JSONObject();
        }
        String videoId = null;
        JSONObject id = item.optJSONObject("id");
        // Search results carry {"id":{"videoId":"abc"}}, video lists carry "id":"abc"; playlist
        // items are read from snippet.resourceId below.
        if (id != null) {
            videoId = id.optString("videoId", null);
        } else if (item.opt("id") instanceof String) {
            videoId = item.optString("id");
        }
        JSONObject resource = snippet.optJSONObject("resourceId");
        // resourceId wins over any id read above.
        if (resource != null && resource.has("videoId")) {
            videoId = resource.optString("videoId");
        }
        // An item with no video id, such as a channel or playlist search hit, gives null and is
        // skipped by parsePage.
        if (videoId == null || videoId.isEmpty()) {
            return null;
        }
        VideoItem video = new VideoItem();
        video.videoId = videoId;
        video.title = snippet.optString("title", "");
        video.channelTitle = snippet.optString("channelTitle", "");
        video.publishedAt = snippet.optString("publishedAt", "");
        JSONObject thumbnails = snippet.optJSONObject("thumbnails");
        if (thumbnails != null) {
            // The medium thumbnail is preferred, then default; without a thumbnails object the
            // field is left unset.
            JSONObject thumb = thumbnails.optJSONObject("medium");
            if (thumb == null) {
                thumb = thumbnails.optJSONObject("default");
            }
            video.thumbnail = thumb == null ? "" : thumb.optString("url", "");
        }
        JSONObject details = item.optJSONObject("contentDetails");
        // Only items with contentDetails carry a duration; search results get "".
        video.duration = details == null ? "" : details.optString("duration", "");
        return video;
    }

    /** The videos of a page of the video API. */
    public static List<VideoItem> parsePage(List<JSONObject> items) {
        // Keeps the page's order and drops items that name no video.
        List<VideoItem> videos = new ArrayList<>();
        for (JSONObject item : items) {
            VideoItem video = parse(item);
            if (video != null) {
                videos.add(video);
            }
        }
        return videos;
    }
}
