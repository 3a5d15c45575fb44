package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.service.ServerSettings;
import feed.FeedPostsFragment;
import feed.FeedSyncFragment;
import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import status.OfflineFragment;

/** Screens joined to their first-commit observers: feed sync (ActionDispatcher2 13, 15, MultiCallback 14). */
@RunWith(RobolectricTestRunner.class)
public class WiredScreensTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    LocalServer server;

    @Before public void start() throws Exception {
        server = LocalServer.start();
    }

    @After public void stop() {
        server.stop();
    }

    void feed(String path) {
        ServerSettings.prefs(app).edit().putString("feeds_json",
                "[{\"id\":1,\"url\":\"" + server.baseUrl() + path + "\"}]").commit();
    }

    @Test public void syncScreenShowsSyncedEntriesAndOfflineViewHides() throws Exception {
        server.page("/feed.xml", 200, "application/rss+xml", WorkerJobsTest.rss(2));
        feed("/feed.xml");
        FeedSyncFragment sync = new FeedSyncFragment();
        OfflineFragment offline = new OfflineFragment();
        TestSteps.host(sync, null);
        TestSteps.host(offline, null);
        assertTrue(TestSteps.until(() -> sync.recyclerView.getAdapter().getCount() == 2
                && offline.offlineView.getVisibility() == View.GONE));
    }

    @Test public void failedSyncShowsPostsScreenError() throws Exception {
        feed("/missing.xml");
        FeedPostsFragment posts = new FeedPostsFragment();
        TestSteps.host(posts, null);
        assertTrue(TestSteps.until(() -> posts.recyclerView.errorState));
        assertEquals(app.getString(R.string.error),
                ((TextView) posts.errorView.findViewById(R.id.error_msg)).getText().toString());
    }
}
