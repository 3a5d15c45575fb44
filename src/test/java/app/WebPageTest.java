package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.DownloadListener;

import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Web module page and detail screen: pages load into the web view, downloads and ads are handled. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void downloadsAndPendingLinkOpenOutside() throws Exception {
        ModuleWebViewActivity a = Robolectric.buildActivity(ModuleWebViewActivity.class, TestSteps.post("b_url", "http://h/p")).setup().get();
        DownloadListener d = shadowOf(a.webView).getDownloadListener();
        d.onDownloadStart("", "", "", "", 0); // no URL: nothing opens
        assertNull(TestSteps.next());
        d.onDownloadStart("http://h/f.mp3", "", "", "", 0);
        assertEquals("http://h/f.mp3", TestSteps.next().getDataString());
        a.pendingUrl = "http://o/x";
        TestSteps.event("on_interstitial_ad_closed");
        assertEquals("http://o/x", TestSteps.next().getDataString());
        assertNull(a.pendingUrl);
    }

    @Test
    public void detailShowsContentAtItsPageUrl() throws Exception {
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.post("content", "<p>Hi</p>", "b_url", "http://h:81/a")).setup().get();
        assertTrue(TestSteps.until(() -> shadowOf(a.webView).getLastLoadDataWithBaseURL() != null));
        assertEquals("http://h:81/a", shadowOf(a.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>Hi</p>", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
        TestSteps.event("on_rewarded_ad_closed"); // no player here: skipped
    }

    @Test
    public void detailListsTheModulesOtherSavedPosts() throws Exception {
        for (String id : new String[] {"a", "b"}) {
            model.PostData p = new model.PostData();
            p.postId = id; p.module = "mub"; p.title = "Saved " + id; p.format = "article";
            ((com.zambianmusicc.app.MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.postDao().insert(p);
        }
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.post("post_id", "a", "m_module", "mub", "content", "x")).setup().get();
        android.view.ViewGroup slot = a.findViewById(com.zambianmusicc.app.R.id.related);
        assertTrue(TestSteps.until(() -> slot.getChildCount() == 1 && ((android.view.ViewGroup) slot.getChildAt(0)).getChildCount() == 1));
        ((android.view.ViewGroup) slot.getChildAt(0)).getChildAt(0).performClick(); // "Saved b" only
        android.content.Intent next = TestSteps.next();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b", next.getBundleExtra("i_bundle").getString("post_id"));
    }

    @Test
    public void playerPausesForAnAdAndResumesAfter() throws Exception {
        ActivityController<MuvPlayerExoActivity> c = Robolectric.buildActivity(MuvPlayerExoActivity.class, TestSteps.post("post_id", "v")).setup();
        c.pause();
        TestSteps.event("on_rewarded_ad_opened");
        assertFalse(c.get().player.playWhenReady);
        c.resume();
        TestSteps.event("on_rewarded_ad_closed");
        assertTrue(c.get().player.playWhenReady);
    }
}
