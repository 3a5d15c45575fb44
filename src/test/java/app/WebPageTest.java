package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.webkit.DownloadListener;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/** Web module page and detail screen: pages load into the web view, downloads and ads are handled. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void modulePageLoadsCutToItsContentOnceOnline() throws Exception {
        LocalServer s = LocalServer.start();
        s.page("/p", 200, "text/html", "<html><head><script>ad()</script></head><body><div class=ad>AD</div><div id=c>Hello</div><p>junk</p></body></html>");
        // Configured values are Base64, as the screen decodes them.
        String[] kv = {"module_webview_content_selector", "#c", "module_webview_head_remove_selector", "script",
                "module_webview_body_remove_selector", ".ad", "module_webview_head_injection", "<style>x</style>"};
        for (int i = 1; i < 8; i += 2) kv[i] = Base64.encodeToString(kv[i].getBytes(), 0);
        TestSteps.config(kv);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        ModuleWebViewActivity a = Robolectric.buildActivity(ModuleWebViewActivity.class, TestSteps.post("b_url", s.baseUrl() + "/p")).setup().get();
        View error = a.findViewById(R.id.error);
        error.performClick(); // offline: the reload waits
        ShadowWebView w = shadowOf(a.webView);
        assertEquals(View.VISIBLE, error.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        error.performClick();
        assertTrue(TestSteps.until(() -> w.getLastLoadDataWithBaseURL() != null));
        String html = w.getLastLoadDataWithBaseURL().data;
        for (int i = 1; i < 8; i += 2) kv[i] = "";
        TestSteps.config(kv);
        s.stop();
        assertTrue(html, html.contains("<style>x</style>") && html.contains("Hello"));
        assertFalse(html, html.contains("ad()") || html.contains("AD") || html.contains("junk"));
        assertEquals(s.baseUrl() + "/p", w.getLastLoadDataWithBaseURL().historyUrl);
    }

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
