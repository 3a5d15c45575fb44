package app;

import static app.TestSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import app.ui.related.RelatedMuvFragment;
import com.zambianmusicc.app.R;

import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.modules.*;
import com.zambianmusicc.app.ui.activities.modules.muv.*;

import content.ContentController;
import java.util.Collections;
import modules.ModuleWebSearchFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import refresh.RefreshFragment;

/** The post screens as the app opens them: the Posts section and its tabs, the post tabs of Home and Charts, the posts' players, the web searches. */
@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {
    static final String[] POSTS = {"List", "Grid", "Paged", "Staggered", "Offline", "Listing", "Work list", "Work grid"};

    /** Taps section, then each tab, each showing row (if any); returns the last screen shown. */
    static RefreshFragment tabs(MyMainActivity main, String row, String section, String... tabs) throws Exception {
        tap(main, section);
        for (String tab : tabs) {
            tap(main, tab);
            assertTrue(tab, until(() -> row == null || shows(main, row) != null));
        }
        return shown(main) instanceof RefreshFragment ? shown(main) : null;
    }

    static long firstPages() {
        return server.requests.stream().filter(r -> r.startsWith("/posts?page=1&")).count();
    }

    @Test
    public void postsTabsListTheModulePostsAndEachPullFetchesThemAgain() throws Exception {
        MyMainActivity main = start();
        tabs(main, "Drum video", "Posts", POSTS);
        RefreshFragment status = tabs(main, null, "Posts", "Status");
        assertTrue(until(() -> !status.swipeRefreshLayout.c));
        RefreshFragment posts = tabs(main, "Drum video", "Posts");
        for (int pull = 0; pull < 2; pull++) {
            // once no page is loading (a pull while the next page loads is not taken)
            assertTrue(until(() -> !lists.Screens.prefs(main).getBoolean("current_mub_page_loading0", false)));
            long pages = firstPages() + 1;
            posts.swipeRefreshLayout.requestRefresh();
            assertTrue(until(() -> firstPages() >= pages && !posts.swipeRefreshLayout.c));
        }
    }

    /** No posts (a failed fetch): the screens list none, Listing says it failed and a tap on that fetches again. */
    @Test
    public void emptyPostsListShowsNoRowsAndStopsTheIndicator() throws Exception {
        MyMainActivity main = start("/posts", "\"broken\"", "/muv/posts", "[]");
        RefreshFragment posts = tabs(main, null, "Posts");
        assertTrue(until(() -> firstPages() > 0 && !posts.swipeRefreshLayout.c));
        tabs(main, null, "Posts", POSTS);
        tabs(main, null, "Posts", "Status");
        tabs(main, "Nothing here yet", "Posts", "Related");
        tabs(main, null, "Home", "Paged");
        tabs(main, null, "Charts", "List", "Browse");
        assertNull(shows(main, "Drum video"));
        browse.ListingFragment listing = (browse.ListingFragment) tabs(main, "Something went wrong", "Posts", "Listing");
        // the new posts are served once the screens' own fetches have ended (an empty list, once read, asks for the first page)
        assertTrue(until(() -> listing.adapter.posts != Collections.EMPTY_LIST && work("mub_post_refresh_work0").get(0).state.isFinished()));
        server.serve("{\"/posts\":{\"items\":[{\"id\":\"p4\",\"title\":\"New post\"}]}}");
        tap(main, "Something went wrong");
        assertTrue(until(() -> shows(main, "New post") != null));
    }

    @Test
    public void homeAndChartsTabsPageTheFetchedPosts() throws Exception {
        MyMainActivity main = start();
        tabs(main, "Album review", "Home", "Paged");
        tabs(main, "Album review", "Charts", "List", "Browse");
    }

    /** A post's player shows its related posts (the YouTube one loads more) or the title's information; "more" shows its state. */
    @Test
    public void postPlayersShowRelatedPostsOrTheTitlesInformation() throws Exception {
        MyMainActivity main = start();
        tap(main, "Posts");
        tap(main, "Drum video");
        Activity exo = Robolectric.buildActivity(PostPlayerExoActivity.class, next()).setup().get();
        assertTrue(until(() -> shows(exo, "Tube song") != null && shows(exo, "Stream night") != null));
        tap(main, "Tube song");
        Activity youtube = Robolectric.buildActivity(PostPlayerYoutubeWebActivity.class, next()).setup().get();
        assertTrue(until(() -> shows(youtube, "Drum video") != null));
        ((View) shows(youtube, "Load more").getParent()).performClick();
        assertTrue(until(() -> server.requests.contains("/posts?page=2&per_page=10&labels=Music")));
        tap(main, "Stream night");
        Activity web = Robolectric.buildActivity(PostPlayerWebActivity.class, next()).setup().get();
        assertTrue(until(() -> shows(web, "2020") != null));
        tabs(main, "Tube song", "Posts", "Related");
        tap(main, "Web show");
        assertEquals(ModuleWebViewActivity.class.getName(), next().getComponent().getClassName());
        tabs(main, "Drum video", "Posts", "Paged");
        tap(main, "⋮");
        assertTrue(until(() -> shown(main) instanceof ContentController && shows(main, "MAV clip") != null));
    }

    /** The muv YouTube player lists the related posts, following the network while shown; a video for the in-app player plays in its place. */
    @Test
    public void muvPlayerListsRelatedPostsAndPlaysOneInPlace() throws Exception {
        MyMainActivity main = start();
        tap(main, "Sunset video");
        ActivityController<MuvPlayerYoutubeWebActivity> player = Robolectric.buildActivity(MuvPlayerYoutubeWebActivity.class, next()).setup();
        RelatedMuvFragment related = (RelatedMuvFragment) player.get().getFragmentManager().findFragmentById(R.id.related);
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        assertTrue(network.getNetworkCallbacks().contains(related.networkCallback));
        assertTrue(until(() -> shows(player.get(), "Drum video") != null));
        ((View) shows(player.get(), "Drum video").getParent()).performClick();
        assertEquals(MuvPlayerWebActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(player.get().isFinishing());
        player.destroy();
        assertFalse(network.getNetworkCallbacks().contains(related.networkCallback));
    }

    /** The web search shows the configured search page; with none configured the video one says it failed. */
    @Test
    public void webSearchesShowTheConfiguredPageOrFail() throws Exception {
        MyMainActivity main = start();
        tabs(main, null, "Search", "Web");
        ModuleWebSearchFragment web = shown(main);
        assertTrue(until(() -> (server.baseUrl() + "/page/m2.html?q=").equals(shadowOf(web.webView).getLastLoadedUrl())));
        tabs(main, "Something went wrong", "Search", "Video web");
    }
}
