package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.r_2;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.callbacks2.TaskRunnable;
import app.viewmodel.ModulePostsViewModel;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.feed.FeedSyncWorker;
import feeddata.FeedData;
import localserver.LocalServer;
import t4.m_2;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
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
    static final String POST = "{\"id\":\"p%d\",\"title\":\"Post %d\"}";
    static final String LOADING = "current_mub_page_loading3";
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

    List<String> modulePosts() {
        return col("select post_id from module_posts where module_id = 3 order by id");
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

    static Bundle module3() {
        Bundle b = new Bundle();
        b.putInt("module_id", 3);
        return b;
    }

    static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, new HashSet<>());
    }

    @Test public void moduleRefreshStoresFirstPageAndClearsFlag() throws Exception {
        server.items("/posts", items(25, POST));
        new ModulePostsViewModel(app).refreshModulePosts(module3());
        awaitCleared(LOADING);
        assertEquals(items(15, "p%d"), modulePosts());
        assertEquals(2, prefs.getInt("mub_current_page3", 1));
    }

    @Test public void moduleLoadMoreAppendsNextPage() throws Exception {
        server.items("/posts", items(25, POST));
        ModulePostsViewModel vm = new ModulePostsViewModel(app);
        vm.refreshModulePosts(module3());
        awaitCleared(LOADING);
        vm.loadMoreModulePosts(module3());
        awaitCleared(LOADING);
        assertEquals(items(25, "p%d"), modulePosts());
    }

    @Test public void moduleRefreshHttp500ReportsFailureAndClearsFlag() throws Exception {
        server.page("/posts", 500, "text/plain", "boom");
        ModulePostsViewModel vm = new ModulePostsViewModel(app);
        AtomicReference<List<m_2>> info = new AtomicReference<>();
        new r_2<Object>().k(vm.getWorkManager().getWorkInfo("mub_post_refresh_work3"), info::set);
        vm.refreshModulePosts(module3());
        await(() -> info.get() != null && !info.get().isEmpty() && info.get().get(0).b.a());
        assertEquals(m_2.a_2.FAILED, info.get().get(0).b);
        assertTrue(info.get().get(0).c.getBoolean("is_has_failed", false));
        assertFalse(prefs.getBoolean(LOADING, true));
        assertTrue(modulePosts().isEmpty());
        assertEquals(1, prefs.getInt("mub_current_page3", 1));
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
}
