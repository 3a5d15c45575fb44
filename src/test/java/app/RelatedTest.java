package app;

import static org.junit.Assert.*;

import android.app.Fragment;

import app.ui.related.RelatedMuvExoFragment;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.*;

import he.RelatedPostItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Related posts under the muv players: rows of the post's related list show, a click opens the screen its fields choose. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp") // room for the related rows under the player
public class RelatedTest {
    /** Opens player on post p1, whose related rows are stored, and returns the related list under it. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F show(Class<? extends android.app.Activity> player) throws Exception {
        // The screens' refresh work asks the posts API: an empty local server answers "not found".
        android.content.Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences(androidx.preference.e_2.a(c), 0).edit()
                .putString("api_base_url", localserver.LocalServer.start().baseUrl()).commit();
        String[][] rows = {{"video", "YT"}, {"video", null}, {"article", null}};
        for (String[] r : rows) {
            RelatedPostItem p = new RelatedPostItem();
            p.relatedTo = "p1"; p.postId = r[0] + r[1]; p.title = "T " + r[0]; p.format = r[0]; p.modulePlayer = r[1];
            ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.relatedPostsDao().insert(p);
        }
        return (F) Robolectric.buildActivity(player, TestSteps.post("post_id", "p1")).setup().get()
                .getFragmentManager().findFragmentById(com.zambianmusicc.app.R.id.related);
    }

    @Test
    public void exoScreenOpensPlayerOrDetailFromPostFields() throws Exception {
        RelatedMuvExoFragment f = show(MuvPlayerExoActivity.class);
        assertTrue(TestSteps.until(() -> f.recyclerView.getChildCount() == 3));
        Class<?>[] opens = {MuvPlayerYoutubeWebActivity.class, MuvPlayerExoActivity.class, PostDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            f.recyclerView.getChildAt(i).performClick();
            assertEquals(opens[i].getName(), TestSteps.next().getComponent().getClassName());
        }
        f.onPostClick(7); // a stale position opens nothing
        assertNull(TestSteps.next());
    }
}
