package com.zambianmusicc.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import he.AllPostsItem;
import he.LatestPostsItem;
import he.MubPostItem;
import he.RelatedPostItem;
import mavdata.MavPostEntity;
import model.PostData;
import mubdata.MubPostEntity;

/**
 * The app's SQLite database and its DAOs.
 * Tables: entries and saved_entries (feed entries, columns of entity.EntryEntity.values()),
 * history (app.records.UsageRecord), and the post tables saved_posts, saved_mub_posts,
 * saved_mav_posts, module_posts, related_posts, latest_posts, all_posts (columns of
 * model.PostData.values()).
 */
public final class AppDatabase extends SQLiteOpenHelper {
    static final String ENTRY_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, feed_id INTEGER, feed_title TEXT,"
            + " feed_icon_url TEXT, feed_category TEXT, feed_language TEXT, feed_color INTEGER, guid TEXT, title TEXT,"
            + " author TEXT, published_date INTEGER, updated_date INTEGER, link TEXT, summary TEXT, category TEXT,"
            + " comments_url TEXT, enclosure_url TEXT, image_url TEXT, post_id TEXT, thumb_url TEXT, b_url TEXT)";
    static final String POST_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, module_id INTEGER, related_to TEXT,"
            + " post_id TEXT, module TEXT, module_player TEXT, title TEXT, duration TEXT, date TEXT,"
            + " date_millis INTEGER, content TEXT, format TEXT, poster TEXT, thumb TEXT, thumb_full TEXT,"
            + " stream_data TEXT, url TEXT, categories TEXT, tags TEXT, badge1 TEXT, badge2 TEXT, badge3 TEXT,"
            + " saved_at INTEGER)";
    static final String[] POST_TABLES = {"saved_posts", "saved_mub_posts", "saved_mav_posts", "module_posts",
            "related_posts", "latest_posts", "all_posts"};

    private final EntryDao entries = new EntryDao(this, "entries");
    private final EntryDao savedEntries = new EntryDao(this, "saved_entries");
    private final HistoryDao history = new HistoryDao(this);
    private final PostDao<PostData> posts = new PostDao<>(this, "saved_posts", PostData::new);
    private final PostDao<MubPostEntity> mubPosts = new PostDao<>(this, "saved_mub_posts", MubPostEntity::new);
    private final PostDao<MavPostEntity> mavPosts = new PostDao<>(this, "saved_mav_posts", MavPostEntity::new);
    private final PostDao<MubPostItem> modulePosts = new PostDao<>(this, "module_posts", MubPostItem::new);
    private final PostDao<RelatedPostItem> relatedPosts = new PostDao<>(this, "related_posts", RelatedPostItem::new);
    private final PostDao<LatestPostsItem> latestPosts = new PostDao<>(this, "latest_posts", LatestPostsItem::new);
    private final PostDao<AllPostsItem> allPosts = new PostDao<>(this, "all_posts", AllPostsItem::new);

    /** Opens (creating on first use) the database file "app.db". */
    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE entries " + ENTRY_COLUMNS);
        db.execSQL("CREATE TABLE saved_entries " + ENTRY_COLUMNS);
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, type INTEGER,"
                + " timestamp INTEGER, updated_at INTEGER)");
        for (String table : POST_TABLES) {
            db.execSQL("CREATE TABLE " + table + " " + POST_COLUMNS);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cached data only: rebuild.
        db.execSQL("DROP TABLE IF EXISTS entries");
        db.execSQL("DROP TABLE IF EXISTS saved_entries");
        db.execSQL("DROP TABLE IF EXISTS history");
        for (String table : POST_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /** Feed entries. */
    public EntryDao entryDao() {
        return entries;
    }

    /** Feed entries seen as articles (same table as entryDao). */
    public EntryDao articleDao() {
        return entries;
    }

    /** Entries the user saved. */
    public EntryDao savedEntryDao() {
        return savedEntries;
    }

    /** Opened-item history. */
    public HistoryDao historyDao() {
        return history;
    }

    /** Saved posts. */
    public PostDao<PostData> postDao() {
        return posts;
    }

    /** Saved mub (music) posts. */
    public PostDao<MubPostEntity> mubPostDao() {
        return mubPosts;
    }

    /** Saved mav (movie) posts. */
    public PostDao<MavPostEntity> mavPostDao() {
        return mavPosts;
    }

    /** The module posts list (rows fetched per module). */
    public PostDao<MubPostItem> modulePostDao() {
        return modulePosts;
    }

    /** The module posts list, read by the paged module screens. */
    public PostDao<MubPostItem> mubPostsDao() {
        return modulePosts;
    }

    /** Posts related to the open post. */
    public PostDao<RelatedPostItem> relatedPostsDao() {
        return relatedPosts;
    }

    /** Latest posts list. */
    public PostDao<LatestPostsItem> latestPostsDao() {
        return latestPosts;
    }

    /** All posts list. */
    public PostDao<AllPostsItem> allPostsDao() {
        return allPosts;
    }
}
