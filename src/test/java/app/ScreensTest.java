/*
 * Robolectric tests that start the app through TestSteps, some with a server path replaced by
 * another JSON value, then tap tabs and wait for posts or error texts to appear. One test makes
 * the network unavailable through the ConnectivityManager shadow, and another serves new data once
 * the first fetch has finished, then walks from categories to their posts and back.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import categories.CategoryFragment;
import categories.CategoryHostFragment;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Charts tabs list the posts and tell a failed or offline fetch; categories lead to their posts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void eachChartsTabListsTheFetchedPosts() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Charts");
        // Every tab listed here must show the same served post, "Album review".
        for (String tab : "Gallery,Staggered,Gallery list,Tracks,Watch,Items,More,Headlines,Summary,Details,Tiles,Cards,Rows".split(",")) {
            TestSteps.tap(main, tab);
            assertTrue(tab, TestSteps.until(() -> TestSteps.shows(main, "Album review") != null));
        }
    }

    @Test
    public void galleriesTellAFailedThenAnOfflineFetch() throws Exception {
        // The edit replaces the "/muv/posts" data with the JSON string "down" instead of a list,
        // so fetches from that path yield the error text.
        MyMainActivity main = TestSteps.start("/muv/posts", "\"down\"");
        TestSteps.tap(main, "Charts");
        for (String tab : "Gallery Staggered Cards".split(" ")) {
            TestSteps.tap(main, tab);
            assertTrue(tab, TestSteps.until(() -> TestSteps.shows(main, main.getString(R.string.error)) != null));
        }
        // With no active network info the device counts as offline, so tapping Gallery again must
        // show the no-connection message rather than the general error.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TestSteps.tap(main, "Gallery");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, main.getString(R.string.error_msg_not_network_connection)) != null));
    }

    @Test
    public void categoriesLeadToTheirPosts() throws Exception {
        MyMainActivity main = TestSteps.start("/muv/posts", "[]");
        TestSteps.tap(main, "Categories");
        // the start's fetch of the latest posts (none yet) has ended before the new ones are served
        assertTrue(TestSteps.until(() -> TestSteps.work("latest_posts_work").get(0).state.isFinished()));
        // The whole served data is replaced; two posts are labelled Jazz and one Gospel, so Gospel
        // should list only B1.
        TestSteps.server.serve("{'/muv/posts':[{'title':'A1','labels':['Jazz']},{'title':'A2','labels':['Jazz']},{'title':'B1','labels':['Gospel']}]}");
        TestSteps.tap(main, "Nothing here yet. Tap to reload."); // fetches the posts again
        TestSteps.tap(main, "Gospel");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "B1") != null));
        CategoryHostFragment host = TestSteps.shown(main);
        // Each click toggles the description: the first sets expanded, the second clears it.
        host.expandIcon.performClick();
        assertTrue(host.descriptionView.expanded);
        host.expandIcon.performClick();
        assertFalse(host.descriptionView.expanded);
        // Going back must return to the category list before the List tab and Jazz can be tapped.
        main.onBackPressed();
        assertTrue(TestSteps.until(() -> TestSteps.shown(main) instanceof CategoryFragment));
        TestSteps.tap(main, "List");
        TestSteps.tap(main, "Jazz");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, "A1") != null && TestSteps.shows(main, "A2") != null));
    }
}
