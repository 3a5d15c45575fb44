package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.StartActivity;
import com.zambianmusicc.app.ui.activities.MyMainActivity;

import home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app starts: the launcher clears its first-run flag and opens the main screen, printed here. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        // A stored latest post (home) and saved entry (saved section) to open from the main screen.
        he.LatestPostsItem post = new he.LatestPostsItem();
        post.title = "Latest"; post.format = "video"; post.modulePlayer = "YT";
        ((MyApplication) app).getAppContainer().database.latestPostsDao().insert(post);
        entity.EntryEntity entry = new entity.EntryEntity();
        entry.title = "Saved"; entry.postId = "e1";
        ((MyApplication) app).getAppContainer().database.savedEntryDao().insertAll(java.util.List.of(entry));
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app.getSharedPreferences(androidx.preference.e_2.a(app), 0).getBoolean("is_splash_delay_first_run", true));
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        // The home list reads its rows in the background; wait until it has shown them.
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.content);
        for (int i = 0; i < 200 && home.swipeRefreshLayout.c; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        print(main.getWindow().getDecorView(), shown);
        System.out.println("Main screen shows:" + shown);
        // A tapped post opens the screen its fields choose; a tapped entry its detail screen.
        home.recyclerView.getChildAt(0).performClick();
        assertEquals(com.zambianmusicc.app.ui.activities.modules.muv.MuvPlayerYoutubeWebActivity.class.getName(), TestSteps.next().getComponent().getClassName());
        main.findViewById(R.id.section_saved_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.BaseListFragment saved = (app.ui.BaseListFragment) main.getFragmentManager().findFragmentById(R.id.content);
        assertTrue(TestSteps.until(() -> saved.recyclerView.getChildCount() == 1));
        saved.recyclerView.getChildAt(0).performClick();
        Intent opened = TestSteps.next();
        assertEquals(com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("e1", opened.getBundleExtra("i_bundle").getString("post_id"));
        // A section button shows its screen in place of the home list.
        main.findViewById(R.id.section_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(library.LibraryFragment.class, main.getFragmentManager().findFragmentById(R.id.content).getClass());
    }

    private static void print(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
