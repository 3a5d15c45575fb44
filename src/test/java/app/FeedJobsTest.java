package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import adapters.RowsAdapter;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import app.articles.ArticleDaoHolder;
import app.callbacks.BackgroundTask;
import app.callbacks2.FeedSearchTask;
import app.callbacks2.HistoryFragment;
import app.callbacks2.PayloadRunnable;
import app.callbacks2.SavedFragment;
import app.fragments.FragmentBase;
import app.records.UsageRecord;
import app.ui.BaseListFragment;
import app.viewmodel.ModulePostsViewModel;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.feed.FeedSearchWorker;
import entity.EntryEntity;
import feed.FeedSource;
import feeddata.FeedData;
import he.MubPostItem;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group 2, feed: search stores entries, save and sync, saved and history lists, delete. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final AppDatabase db = app.getAppContainer().database;

    void store(String... titles) {
        for (String t : titles) {
            EntryEntity e = new EntryEntity();
            e.title = t;
            e.link = t;
            db.entryDao().insertAll(Collections.singletonList(e));
        }
    }

    static List<?> shown(BaseListFragment f) {
        return ((RowsAdapter) f.recyclerView.getAdapter()).rows;
    }

    /** Feed entries holding the query are stored; a site with an empty search URL is not asked. */
    @Test
    public void searchStoresMatchingEntries() throws Exception {
        LocalServer server = LocalServer.start();
        server.page("/feed", 200, "text/xml", "<rss><channel><item><title>Rain song</title><link>x1</link>"
                + "</item><item><title>Sun</title><link>x2</link></item></channel></rss>");
        FeedSearchWorker worker = new FeedSearchWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptySet()));
        FeedData feed = new FeedData();
        feed.url = server.baseUrl() + "/feed";
        new PayloadRunnable(worker, app.getAppContainer(), feed, "rain", 4).run();
        FeedSource site = new FeedSource();
        site.searchUrl = "";
        new FeedSearchTask(worker, db, site, "sun", 2).run();
        server.stop();
        assertEquals(1, server.requests.size());
        List<EntryEntity> all = db.entryDao().getAll();
        assertEquals(1, all.size());
        assertEquals("Rain song", all.get(0).title);
    }

    /** A saved entry shows on the saved screen; a missing id saves nothing. */
    @Test
    public void savedEntryShowsOnSavedScreen() throws Exception {
        store("Kept");
        int id = db.entryDao().getAll().get(0).id;
        FragmentBase base = new FragmentBase();
        TestSteps.host(base, null);
        new BackgroundTask(id, 1, base).run();
        new BackgroundTask(id + 1, 1, base).run();
        SavedFragment saved = new SavedFragment();
        TestSteps.host(saved, null);
        assertTrue(TestSteps.until(() -> !shown(saved).isEmpty()));
        assertEquals(1, shown(saved).size());
        assertEquals("Kept", ((EntryEntity) shown(saved).get(0)).title);
    }

    /** The history screen shows the recorded uses. */
    @Test
    public void historyScreenShowsUsage() throws Exception {
        UsageRecord r = new UsageRecord();
        r.key = "post-7";
        db.historyDao().insert(r);
        HistoryFragment history = new HistoryFragment();
        TestSteps.host(history, null);
        assertTrue(TestSteps.until(() -> !shown(history).isEmpty()));
        assertEquals("post-7", ((UsageRecord) shown(history).get(0)).key);
    }

    /** Delete by id removes that article or module post; an unknown id removes nothing. */
    @Test
    public void deleteRemovesOnlyThatRow() {
        store("A", "B");
        ArticleDaoHolder holder = new ArticleDaoHolder(app.getAppContainer());
        new BackgroundTask(db.entryDao().getAll().get(0).id, 3, holder).run();
        new BackgroundTask(999, 3, holder).run();
        assertEquals(1, db.entryDao().getAll().size());
        assertEquals("A", db.entryDao().getAll().get(0).title);
        MubPostItem post = new MubPostItem();
        db.modulePostDao().insert(post);
        new BackgroundTask(post.id, 2, new ModulePostsViewModel(app)).run();
        assertTrue(db.modulePostDao().getAll().isEmpty());
    }
}
