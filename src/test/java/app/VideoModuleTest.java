/*
 * Drives the Search screen in Robolectric and checks what it opens. search() taps Search, submits
 * a query and returns the child screens the Search screen then holds. Index 0 is the video list
 * and index 1 is the web search page. videos() builds the JSON bodies that TestSteps.start pairs
 * with request paths. The player test builds its activity from the intent that TestSteps.next()
 * yields after a video is tapped.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.WindowManager;
import android.webkit.WebView;

import browse.SearchFragment;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.youtube.YoutubePlayerFsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import video.VideoFragment;
import youtube.YoutubeSearchFragment;

/** The Search screen's video and module searches, and the video player. */
@RunWith(RobolectricTestRunner.class)
public class VideoModuleTest {
    /**
     * Returns n items, each with id title+index and snippet title "title index": videos("Video",
     * 2) gives ids Video1 and Video2, titled "Video 1" and "Video 2".
     */
    static String videos(String title, int n) {
        String[] items = new String[n];
        // %1$s and %2$d reuse the first two arguments, so the title repeats them with a space
        // between.
        for (int i = 0; i < n; i++) items[i] = String.format("{\"id\":\"%s%d\",\"snippet\":{\"title\":\"%1$s %2$d\"}}", title, i + 1);
        return "[" + String.join(",", items) + "]";
    }

    /** The screens that the Search screen opens for the query. */
    static List<Fragment> search(MyMainActivity main, String query) throws Exception {
        TestSteps.tap(main, "Search");
        SearchFragment search = TestSteps.shown(main);
        // Passing true submits the query, not just typing it.
        search.searchView.setQuery(query, true);
        // Waits until the screens the submit opens are in place before their list is read.
        TestSteps.shown(main);
        return search.getChildFragmentManager().getFragments();
    }

    /** Search results and a channel's videos page on "Load more"; a pull searches again. */
    @Test
    public void videoResultsPageTheSearchAndAChannel() throws Exception {
        MyMainActivity main = TestSteps.start("/youtube/search", videos("Video", 25), "/youtube/channels/UC1/videos", videos("Song", 25));
        VideoFragment videos = (VideoFragment) search(main, "video").get(0);
        // Of the 25 results served, the first page holds 20.
        assertTrue(TestSteps.until(() -> videos.loader.getItemCount() == 20 && TestSteps.shows(main, "Video 1") != null));
        TestSteps.tap(main, "Load more");
        // "Load more" adds the last 5, making 25.
        assertTrue(TestSteps.until(() -> videos.loader.getItemCount() == 25));
        TestSteps.tap(main, "Music channel");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Song 1") != null));
        TestSteps.tap(main, "Load more");
        assertTrue(TestSteps.until(() -> videos.loader.getItemCount() == 25));
        // Exactly one work tagged for this refresh exists, and the count stays at 25, so nothing
        // was fetched again.
        TestSteps.tap(main, "Music channel"); // at its end: shown again, not fetched again
        assertEquals(1, TestSteps.work("tag_kind_video_refresh_work1").size());
        assertEquals(25, videos.loader.getItemCount());
        // A pull must reload the search results, so "Video 1" is shown again.
        videos.swipeRefreshLayout.requestRefresh();
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Video 1") != null));
    }

    /** The search page and module searches for a query; "Search again" runs the last one, if any. */
    @Test
    public void searchOpensTheSearchPageAndTheModuleSearches() throws Exception {
        MyMainActivity main = TestSteps.start();
        YoutubeSearchFragment page = (YoutubeSearchFragment) search(main, "rock video").get(1);
        // The space in the query is encoded as %20 in the URL the web page loads.
        String url = TestSteps.server.baseUrl() + "/youtube/search?q=rock%20video";
        assertTrue(TestSteps.until(() -> url.equals(shadowOf(page.webView).getLastLoadedUrl())));
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "Found song") != null && TestSteps.shows(main, "Found clip") != null));
        SearchFragment search = TestSteps.shown(main);
        // Clears the box without submitting, so "Search again" must restore the query itself.
        search.searchView.setQuery("", false);
        TestSteps.tap(main, "Search again");
        assertEquals("rock video", search.searchView.getQuery().toString());
        TestSteps.tap(main, "Search");
        // After Search is opened again, "Search again" must leave no child screens.
        TestSteps.tap(main, "Search again");
        assertTrue(((SearchFragment) TestSteps.shown(main)).getChildFragmentManager().getFragments().isEmpty());
    }

    /** A tapped video plays; the player's fullscreen button makes the window full screen and back. */
    @Test
    public void aVideoPlaysFullScreen() throws Exception {
        search(TestSteps.start(), "video");
        TestSteps.tap(TestSteps.main.get(), "Second video");
        YoutubePlayerFsActivity player = Robolectric.buildActivity(YoutubePlayerFsActivity.class, TestSteps.next()).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/embed/v2"));
        shadowOf(web).getWebChromeClient().onShowCustomView(web, null);
        // Masking with the flag isolates that one bit of the window flags.
        assertNotEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
