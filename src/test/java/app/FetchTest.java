/*
 * Robolectric tests of what the app fetches and shows: the home posts, the charts, feed syncs,
 * empty lists that reload on a tap, and post pages cut by served selectors. They also cover a
 * module page that reloads once online, and deep links into the running app. Responses are set per
 * test through TestSteps.start's path and body pairs or through TestSteps.server.serve, and work
 * progress is read by tag through TestSteps.work. Each test polls with TestSteps.until, since
 * fetches and database writes finish off the test thread.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import app.ui.BaseListFragment;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.DeepLinkActivity;
import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;

import feed.FeedFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.work.WorkInfo;

/** What the start fetches from the server stand-in: posts, all posts, feeds, the remote settings; links into the running app. */
@RunWith(RobolectricTestRunner.class)
public class FetchTest {
    @Test
    public void anEmptyHomeFetchesAgainOnATapAndItsListTabPagesTheLatestPosts() throws Exception {
        // An empty "/muv/posts" leaves the home empty; the first fetch must finish before the
        // server's answer changes.
        MyMainActivity main = TestSteps.start("/muv/posts", "[]");
        assertTrue(TestSteps.until(() -> TestSteps.work("latest_posts_work").get(0).state.isFinished()));
        TestSteps.server.serve("{\"/muv/posts\":[{\"id\":\"m4\",\"title\":\"New single\"}]}");
        // Tapping the empty text fetches again and picks up "New single".
        TestSteps.tap(main, "Nothing here yet");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "New single") != null));
        // The List tab pages the same latest posts.
        TestSteps.tap(main, "List");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "New single") != null));
    }

    @Test
    public void chartsAndItsGridShowAllPosts() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Charts");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Sunset video") != null));
        TestSteps.tap(main, "Grid");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Album review") != null));
    }

    @Test
    public void feedSyncsTheServedFeeds() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Feed");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Second story") != null));
        FeedFragment feed = TestSteps.shown(main);
        assertTrue(TestSteps.until(() -> synced(1)));
        feed.swipeRefreshLayout.requestRefresh(); // a second sync stores no entry twice
        assertTrue(TestSteps.until(() -> synced(2)));
        assertTrue(TestSteps.until(() -> !feed.swipeRefreshLayout.c));
        // Two items after the second sync means the served feed's entries were not stored again.
        assertEquals(2, feed.adapter.getItemCount());
    }

    /**
     * True only when exactly times syncs are listed and the first listed is finished; with the
     * second sync still running, synced(2) is false.
     */
    private static boolean synced(int times) {
        List<WorkInfo> syncs = TestSteps.work("feed_sync_work");
        return syncs.size() == times && syncs.get(0).state.isFinished();
    }

    @Test
    public void emptyLibraryAndCategoriesReloadOnATap() throws Exception {
        MyMainActivity main = TestSteps.start("/muv/posts", "[]");
        // Both sections are checked the same way with an empty served post list.
        for (String section : new String[] {"Library", "Categories"}) {
            TestSteps.tap(main, section);
            BaseListFragment list = TestSteps.shown(main);
            assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Nothing here yet") != null));
            // The click's effect on the refresh layout is asserted at once, without polling, and
            // is then awaited to revert.
            list.emptyView.performClick();
            assertTrue(list.swipeRefreshLayout.c);
            assertTrue(TestSteps.until(() -> !list.swipeRefreshLayout.c));
            assertTrue(list.recyclerView.performLongClick()); // consumed, does nothing
        }
    }

    @Test
    public void aFeedThatCantBeReadIsReported() throws Exception {
        MyMainActivity main = TestSteps.start("/feed/news.xml", "\"not a feed\"");
        TestSteps.tap(main, "Feed");
        String error = main.getString(R.string.error);
        // The error reaches the user as the latest toast, compared by text.
        assertTrue(TestSteps.until(() -> error.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aServedSelectorCutsThePostPage() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Album review");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null));
        String page = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
        // The served selectors must keep "The review" and drop the "ADVERT" and "Comments" parts.
        assertTrue(page, page.contains("The review") && !page.contains("ADVERT") && !page.contains("Comments"));
    }

    @Test
    public void aPostShowsItsContentAtItsPageAndTheModulesOtherSavedPosts() throws Exception {
        // Two served posts: "One" has content and a url, "Two" has content only.
        MyMainActivity main = TestSteps.start("/muv/posts", "[{\"id\":\"a1\",\"title\":\"One\",\"content\":\"<p>Hi</p>\","
                + "\"url\":\"http://h:81/a\"},{\"id\":\"a2\",\"title\":\"Two\",\"content\":\"x\"}]");
        TestSteps.tap(main, "One");
        PostDetailActivity one = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> shadowOf(one.webView).getLastLoadDataWithBaseURL() != null));
        // The post's url becomes the base URL and its content is loaded as is.
        assertEquals("http://h:81/a", shadowOf(one.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>Hi</p>", shadowOf(one.webView).getLastLoadDataWithBaseURL().data);
        // Menu item 1 saves the post, which lets it appear among the saved posts shown from "Two".
        shadowOf(one).clickMenuItem(1); // saved
        TestSteps.tap(main, "Two");
        PostDetailActivity two = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.next()).setup().get();
        TestSteps.tap(two, "One");
        // The opened post carries its id under "post_id" in the "i_bundle" extra.
        assertEquals("a1", TestSteps.next().getBundleExtra("i_bundle").getString("post_id"));
    }

    @Test
    public void aModulePageLoadsCutByTheServedSelectorsOnceOnline() throws Exception {
        MyMainActivity main = TestSteps.start();
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the app see itself offline; the first click on the
        // error view must leave it shown.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestSteps.tap(main, "Live session");
        ModuleWebViewActivity page = Robolectric.buildActivity(ModuleWebViewActivity.class, TestSteps.next()).setup().get();
        View error = page.findViewById(R.id.error);
        error.performClick(); // offline: the reload waits
        assertEquals(View.VISIBLE, error.getVisibility());
        // With the network restored, the same click must load the page cut by the served
        // selectors.
        shadowOf(cm).setActiveNetworkInfo(online);
        error.performClick();
        assertTrue(TestSteps.until(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null));
        String html = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
        // The "ad()", "ADVERT" and "junk" parts must all be gone from the loaded HTML.
        assertTrue(html, html.contains("Hello") && !html.contains("ad()") && !html.contains("ADVERT") && !html.contains("junk"));
    }

    @Test
    public void aSecondLinkRoutesIntoTheRunningApp() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Album review");
        // Saving "Album review" (post id m2) stores it so the deep link can find it.
        shadowOf(Robolectric.buildActivity(PostDetailActivity.class, TestSteps.next()).setup().get()).clickMenuItem(1);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(TestSteps.until(() -> app.getAppContainer().database.postDao().findByPostId("m2") != null));
        Intent[] opened = new Intent[1];
        link("myapp://post/m2");
        assertTrue(TestSteps.until(() -> (opened[0] = TestSteps.next()) != null));
        // getBooleanExtra defaults to true here, so false proves the opened intent set is_go_home
        // to false.
        assertFalse(opened[0].getBooleanExtra("is_go_home", true));
        TestSteps.main.pause().resume(); // back on the main screen
        // A link to an unknown post id finishes the link screen without starting another.
        DeepLinkActivity second = link("myapp://post/none");
        assertTrue(TestSteps.until(second::isFinishing));
        assertNull(TestSteps.next());
    }

    private static DeepLinkActivity link(String uri) {
        // Builds and sets up DeepLinkActivity from an ACTION_VIEW intent for uri, as a tapped link
        // would arrive.
        return Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }
}
