package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.callbacks2.TaskRunnable;
import app.viewmodels.YoutubeViewModel;
import com.smaato.sdk.core.mvvm.repository.a_2;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.feed.FeedPeriodicSyncWorker;
import com.zambianmusicc.app.service.feed.FeedSyncWorker;
import entity.EntryEntity;
import entity.FeedEntity;
import feeddata.FeedData;
import localserver.LocalServer;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workers' jobs as the first commit's view models and tasks start them, served by the LocalServer. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {
    static final String VIDEO = "{\"id\":{\"videoId\":\"v%d\"},\"snippet\":{\"title\":\"Video %d\"}}";
    LocalServer server;
    MyApplication app;
    SharedPreferences prefs;

    @Before public void start() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        server = LocalServer.start();
        prefs = ServerSettings.prefs(app);
        prefs.edit().putString("api_base_url", server.baseUrl()).commit();
    }

    @After public void stop() {
        server.stop();
    }

    static List<String> items(int n, String format) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= n; i++) l.add(String.format(format, i, i));
        return l;
    }

    List<String> col(String sql, String... args) {
        List<String> l = new ArrayList<>();
        try (Cursor c = app.getAppContainer().database.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) l.add(c.getString(0));
        }
        return l;
    }

    // Waits (10 s at most) for the work started on the stand-in's threads, running main-thread posts.
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    void awaitCleared(String flag) throws InterruptedException {
        await(() -> !prefs.getBoolean(flag, true));
    }

    static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, new HashSet<>());
    }

    @Test public void videoSearchLoadMoreStoresResults() throws Exception {
        server.items("/youtube/search", items(30, VIDEO));
        prefs.edit().putString("search_page_token", "20").commit();
        new YoutubeViewModel(app).loadMoreSearch("Video");
        awaitCleared("is_youtube_searching");
        List<String> ids = col("select video_id from youtube_videos where list_id = -1 order by id");
        assertEquals(items(30, "v%d").subList(20, 30), ids);
        assertEquals("", prefs.getString("search_page_token", null));
    }

    @Test public void videoSearchLoadMoreHttp500KeepsTokenAndClearsFlag() throws Exception {
        server.page("/youtube/search", 500, "text/plain", "boom");
        prefs.edit().putString("search_page_token", "20").commit();
        new YoutubeViewModel(app).loadMoreSearch("Video");
        awaitCleared("is_youtube_searching");
        assertTrue(server.requests.get(0).contains("pageToken=20"));
        assertEquals("20", prefs.getString("search_page_token", null));
    }

    static String rss(int n) {
        StringBuilder sb = new StringBuilder("<rss version=\"2.0\"><channel><title>F</title>");
        for (int i = 1; i <= n; i++) {
            sb.append("<item><title>Entry ").append(i).append("</title><link>http://h/a/").append(i).append("</link></item>");
        }
        return sb.append("</channel></rss>").toString();
    }

    @Test public void feedSyncStoresEntries() {
        server.page("/feed.xml", 200, "application/rss+xml", rss(3));
        FeedData feed = new FeedData();
        feed.id = 1;
        feed.url = server.baseUrl() + "/feed.xml";
        Runnable sync = new TaskRunnable(new FeedSyncWorker(app, params()), app.getAppContainer(), feed, 3);
        sync.run();
        sync.run(); // entries already stored are not stored again
        List<String> want = Arrays.asList("http://h/a/1", "http://h/a/2", "http://h/a/3");
        assertEquals(want, col("select link from entries where feed_id = 1 order by link"));
        assertEquals("Entry 2", col("select title from entries where link = ?", want.get(1)).get(0));
    }

    @Test public void periodicLoopKeepsNumEntriesAndDeletesRestByLink() {
        List<EntryEntity> entries = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            server.page("/a/" + i, 200, "text/html", "<div class='c'><p>Full " + i + "</p></div><p>ad</p>");
            EntryEntity e = new EntryEntity();
            e.link = server.baseUrl() + "/a/" + i;
            e.publishedDate = i;
            entries.add(e);
        }
        // The two oldest were stored by an earlier sync; the loop keeps the 3 newest.
        app.getAppContainer().database.entryDao().insertAll(entries.subList(0, 2));
        Bundle options = new Bundle();
        options.putInt("num_entries", 3);
        options.putString("css_query", "div.c");
        new a_2(new FeedPeriodicSyncWorker(app, params()), entries, options, app.getAppContainer(), new FeedEntity(), 1).run();
        String base = server.baseUrl();
        assertEquals(Arrays.asList(base + "/a/5", base + "/a/4", base + "/a/3"),
                col("select link from entries order by published_date desc"));
        String summary = col("select summary from entries where link = ?", base + "/a/4").get(0);
        assertTrue(summary, summary.contains("Full 4") && !summary.contains("ad"));
    }
}
