package app;

import static org.junit.Assert.assertTrue;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import he.AllPostsItem;
import he.LatestPostsItem;
import lists.PostGridFragment;
import lists.PostListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens joined to their first-commit observers: paged posts (ActionDispatcher2 10, 11). */
@RunWith(RobolectricTestRunner.class)
public class WiredScreensTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test public void postListAndGridShowLatestAndAllPosts() throws Exception {
        AppDatabase db = app.getAppContainer().database;
        db.latestPostsDao().insert(new LatestPostsItem());
        db.latestPostsDao().insert(new LatestPostsItem());
        db.allPostsDao().insert(new AllPostsItem());
        PostListFragment list = new PostListFragment();
        PostGridFragment grid = new PostGridFragment();
        TestSteps.host(list, null);
        TestSteps.host(grid, null);
        assertTrue(TestSteps.until(() -> list.adapter.rows.size() == 2 && grid.adapter.rows.size() == 1));
    }
}
