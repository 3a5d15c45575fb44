package app;

import static org.junit.Assert.*;

import android.app.Fragment;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.*;

import he.RelatedPostItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Related posts screens: rows of the post's related list show, a click opens the screen its fields choose. */
@RunWith(RobolectricTestRunner.class)
public class RelatedTest {
    public static class Host extends FragmentActivity implements RelatedMuvFragment.PlayerListener {
        Bundle opened;
        public void openPlayer(Bundle post) { opened = post; }
    }

    private Host show(Fragment f) throws Exception {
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
        Bundle args = new Bundle();
        args.putString("post_id", "p1");
        f.setArguments(args);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    @Test
    public void exoScreenOpensPlayerOrDetailFromPostFields() throws Exception {
        RelatedMuvExoFragment f = new RelatedMuvExoFragment();
        show(f);
        assertTrue(T4.until(() -> f.recyclerView.getChildCount() == 3));
        Class<?>[] opens = {MuvPlayerYoutubeWebActivity.class, MuvPlayerExoActivity.class, PostDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            f.recyclerView.getChildAt(i).performClick();
            assertEquals(opens[i].getName(), T4.next().getComponent().getClassName());
        }
        f.onPostClick(7); // a stale position opens nothing
        assertNull(T4.next());
    }

    @Test
    public void videoWithoutStreamGoesToHostPlayer() throws Exception {
        RelatedMuvFragment f = new RelatedMuvFragment();
        Host host = show(f);
        assertTrue(T4.until(() -> f.adapter.getItemCount() == 3));
        f.onPostClick(1);
        assertEquals("videonull", host.opened.getString("post_id"));
        assertNull(T4.next());
    }
}
