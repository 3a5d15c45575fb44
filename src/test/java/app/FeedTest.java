/*
 * Robolectric tests of the feed: each starts the app through TestSteps.start, optionally with
 * served paths and bodies. Each then taps by text and polls with TestSteps.until until the
 * database or the shown views reach the expected state. db() reads the database the app itself
 * writes, so assertions check stored entries, module posts and history rows directly. The tests
 * cover search, the periodic sync with page content, an entry's fullscreen, save, pages and
 * delete, a module post's long-press delete, history, every Feed tab and an unreadable feed.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;

import app.detail.EntryDetailFragment;
import browse.SearchFragment;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed from the start: search, the periodic sync, an entry's actions and pages, a module post's delete, history, the Feed tabs. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * The application container's database, the one the app's work writes to.
     */
    static AppDatabase db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database;
    }

    @Test
    public void searchShowsTheEntriesHoldingTheQueryAndRunsItAgain() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Search");
        TestSteps.tap(main, "Search again"); // no query yet: nothing runs
        assertTrue(TestSteps.work("feed_search_work").isEmpty());
        SearchFragment search = TestSteps.shown(main);
        // true submits the query, starting the search.
        search.searchView.setQuery("second", true);
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Second story") != null));
        assertNull(TestSteps.shows(main, "First story"));
        // The results list is taken as the sixth child fragment (index 5); its emptyView is the
        // searching indicator watched below.
        View searching = ((results.ResultsFragment) search.getChildFragmentManager().getFragments().get(5)).emptyView;
        assertTrue(TestSteps.until(() -> searching.getVisibility() == View.INVISIBLE)); // the search ended
        // With the box cleared and nothing submitted, Search again must run the last query and put
        // "second" back in the box.
        search.searchView.setQuery("", false);
        TestSteps.tap(main, "Search again");
        assertEquals("second", search.searchView.getQuery().toString());
    }

    @Test
    public void thePeriodicSyncKeepsNumEntriesWithTheirPagesContent() throws Exception {
        // The served settings name one feed with css_query "p.c" and num_entries 1, and the
        // entry's page has one p.c paragraph and one other paragraph.
        TestSteps.start("/config", "{\"feeds_json\":[{\"id\":1,\"url\":\"{base}/feed/news.xml\",\"css_query\":\"p.c\",\"num_entries\":1}]}",
                "/page/e1.html", "\"<p class=c>Full story</p><p>ad</p>\"");
        assertTrue(TestSteps.until(() -> db().entryDao().getAll().size() == 1));
        String summary = db().entryDao().getAll().get(0).summary;
        // Only the p.c paragraph's text is kept in the summary; the other paragraph's "ad" must be
        // absent.
        assertTrue(summary, summary.contains("Full story") && !summary.contains("ad"));
    }

    @Test
    public void anEntryShowsItsLinkIsSavedOpensItsPagesAndIsDeleted() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Feed");
        TestSteps.tap(main, "First story");
        EntryDetailActivity entry = Robolectric.buildActivity(EntryDetailActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> TestSteps.shows(entry, "/page/e1.html") != null));
        EntryDetailFragment page = (EntryDetailFragment) entry.getFragmentManager().findFragmentById(R.id.content);
        // Calling onShowCustomView directly must set FLAG_FULLSCREEN on the entry's window.
        shadowOf(page.webView).getWebChromeClient().onShowCustomView(new View(entry), null);
        assertNotEquals(0, entry.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TestSteps.tap(entry, "Save");
        TestSteps.tap(entry, "Pages");
        EntryDetailsActivity pages = Robolectric.buildActivity(EntryDetailsActivity.class, TestSteps.next()).setup().get();
        // The pages screen must count "1/2" and get "cat_title" in its entry bundle.
        assertTrue(TestSteps.until(() -> "1/2".equals(pages.pageCounter) && pages.entryBundle.containsKey("cat_title")));
        TestSteps.tap(entry, "Delete");
        // Delete finishes the entry screen and leaves one of the two synced entries stored.
        assertTrue(TestSteps.until(() -> entry.isFinishing() && db().entryDao().getAll().size() == 1));
        TestSteps.tap(main, "Saved");
        TestSteps.tap(main, "First story"); // the saved copy opens, though its entry is gone
        EntryDetailActivity saved = Robolectric.buildActivity(EntryDetailActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> TestSteps.shows(saved, "/page/e1.html") != null));
    }

    @Test
    public void aLongPressDeletesAModulePost() throws Exception {
        MyMainActivity main = TestSteps.start("/posts", "[{\"id\":\"p1\",\"title\":\"Old post\"}]");
        TestSteps.tap(main, "Posts");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Old post") != null));
        TestSteps.shows(main, "Old post").performLongClick();
        // The row must leave the list and modulePostDao must hold no post afterwards.
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Old post") == null && db().modulePostDao().getAll().isEmpty()));
    }

    @Test
    public void historyLabelsEachRowByThePostItHolds() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Album review");
        Robolectric.buildActivity(PostDetailActivity.class, TestSteps.next()).setup();
        // Opening the post detail writes a history row in the background.
        assertTrue(TestSteps.until(() -> !db().historyDao().getAll().isEmpty()));
        TestSteps.tap(main, "History");
        // The History screen must show "m2", the id of the "Album review" post.
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "m2") != null));
    }

    @Test
    public void eachFeedTabShowsTheSyncedEntries() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Feed");
        // the Feed screen's own sync (it starts one only while it is shown) has stored the entries before the tabs open
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Second story") != null));
        // Each tab must replace the shown fragment, compared by identity with before, and still
        // show "Second story".
        for (String tab : new String[]{"List", "Grid", "Paged", "Sync", "Articles", "Category", "Compact", "Entries", "Tiles", "Recent", "Menu", "Updates", "Page", "Scroll", "Tabbed", "Content"}) {
            Object before = TestSteps.shown(main);
            TestSteps.tap(main, tab);
            assertTrue(tab, TestSteps.until(() -> TestSteps.shown(main) != before && TestSteps.shows(main, "Second story") != null));
        }
        // While online, the OfflineFragment shows with its offlineView gone.
        TestSteps.tap(main, "Offline");
        assertTrue(TestSteps.until(() -> TestSteps.shown(main) instanceof status.OfflineFragment
                && ((status.OfflineFragment) TestSteps.shown(main)).offlineView.getVisibility() == View.GONE));
    }

    @Test
    public void aFeedThatCantBeReadShowsTheArticlesError() throws Exception {
        MyMainActivity main = TestSteps.start("/feed/news.xml", "\"not a feed\"");
        TestSteps.tap(main, "Feed");
        TestSteps.tap(main, "Articles");
        // An unreadable feed puts the R.string.error text on the Articles screen.
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, main.getString(R.string.error)) != null));
        // a pull while the app's own sync runs is dropped (KEEP): the new feed is served once that sync has ended
        assertTrue(TestSteps.until(() -> TestSteps.work(feed.FeedSyncFragment.SYNC_WORK).get(0).state.isFinished()));
        // From here the server answers the feed path with one item, "Third story".
        TestSteps.server.serve("{'/feed/news.xml':'<rss><channel><item><title>Third story</title><link>{base}/page/e3.html</link></item></channel></rss>'}");
        ((feed.FeedPostsFragment) TestSteps.shown(main)).swipeRefreshLayout.requestRefresh();
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Third story") != null));
    }
}
