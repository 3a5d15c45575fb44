package app.ui;

import static org.junit.Assert.*;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import entity.EntryEntity;
import entry.FeedEntriesFragment;

/** Dispatcher kinds reached from their screens: rows delivered, page shown, feed sync followed. */
@RunWith(RobolectricTestRunner.class)
public class WiringTest {
    private static void store(int n) {
        EntryEntity[] rows = new EntryEntity[n];
        for (int i = 0; i < n; i++) {
            rows[i] = new EntryEntity();
            rows[i].title = "E" + i;
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.entryDao().insertAll(Arrays.asList(rows));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Host.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void entriesScreenShowsTheStoredEntries() throws Exception {
        store(2);
        FeedEntriesFragment f = Host.show(new FeedEntriesFragment(), null);
        await(() -> f.adapter.getItemCount() == 2);
    }

    @Test
    public void postsListPagesTheStoredPosts() throws Exception {
        he.AllPostsItem p = new he.AllPostsItem();
        p.postId = "p1";
        ((MyApplication) RuntimeEnvironment.getApplication()).getAppContainer().database.allPostsDao().insert(p);
        lists.ListFragment f = Host.show(new lists.ListFragment(), null);
        await(() -> f.adapter.getItemCount() == 1);
    }

    @Test
    public void imagePagesTellTheShownPage() throws Exception {
        store(3);
        EntryDetailsActivity a = Robolectric.buildActivity(EntryDetailsActivity.class).setup().get();
        await(() -> "1/3".equals(a.pageCounter));
    }
}
