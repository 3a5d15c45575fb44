package app.ui;

import static org.junit.Assert.*;

import com.zambianmusicc.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.function.BooleanSupplier;

/** Dispatcher kinds reached from their screens: rows delivered. */
@RunWith(RobolectricTestRunner.class)
public class WiringTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Host.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void postsListPagesTheStoredPosts() throws Exception {
        he.AllPostsItem p = new he.AllPostsItem();
        p.postId = "p1";
        ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.allPostsDao().insert(p);
        lists.ListFragment f = Host.show(new lists.ListFragment(), null);
        await(() -> f.adapter.getItemCount() == 1);
    }
}
