package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Detail screen: pages load into the web view; the module's other saved posts are listed. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void detailShowsContentAtItsPageUrl() throws Exception {
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, TestSteps.post("content", "<p>Hi</p>", "b_url", "http://h:81/a")).setup().get();
        assertTrue(TestSteps.until(() -> shadowOf(a.webView).getLastLoadDataWithBaseURL() != null));
        assertEquals("http://h:81/a", shadowOf(a.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>Hi</p>", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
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
}
