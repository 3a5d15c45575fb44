package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Charts section's tabs list the fetched posts; the galleries and cards tell a failed or offline fetch. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTabsTest {
    @Test
    public void eachTabListsTheFetchedPosts() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Charts");
        for (String tab : "Gallery Staggered List Tracks Watch Items More Headlines Details Tiles Cards Rows".split(" ")) {
            TestSteps.tap(main, tab);
            assertTrue(tab, TestSteps.until(() -> TestSteps.shows(main, "Album review") != null));
        }
    }

    @Test
    public void galleriesTellAFailedThenAnOfflineFetch() throws Exception {
        MyMainActivity main = TestSteps.start("/muv/posts", "\"down\"");
        TestSteps.tap(main, "Charts");
        for (String tab : "Gallery Staggered Cards".split(" ")) {
            TestSteps.tap(main, tab);
            assertTrue(tab, TestSteps.until(() -> TestSteps.shows(main, main.getString(R.string.error)) != null));
        }
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TestSteps.tap(main, "Gallery");
        assertTrue(TestSteps.until(() -> TestSteps.shows(main, main.getString(R.string.error_msg_not_network_connection)) != null));
    }
}
