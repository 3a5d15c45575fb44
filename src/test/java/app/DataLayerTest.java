package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.r_2;

import app.records.UsageRecord;
import app.ui.UsageRecordTask;
import app.viewmodel.ModulePostsViewModel;

import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.modules.PostDetailActivity;

import he.MubPostItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Issue 6: the data layer's jobs, run through the first commit's view models and tasks. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppDatabase db = app.getAppContainer().database;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void loadModulePostsPagesTheModulesRows() throws Exception {
        String[] titles = {"a", "b", "other"};
        for (int i = 0; i < titles.length; i++) {
            MubPostItem post = new MubPostItem();
            post.moduleId = i < 2 ? 3 : 4;
            post.title = titles[i];
            db.mubPostsDao().insert(post);
        }
        ModulePostsViewModel vm = new ModulePostsViewModel(app);
        Bundle args = new Bundle();
        args.putInt("module_id", 3);
        vm.loadModulePosts(args);
        List<MubPostItem> list = value(vm.getPostsLiveData());
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).title);
        assertEquals("b", list.get(1).title);
    }

    @Test
    public void usageRecordTaskWritesHistoryOnlyWhenPersisting() {
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class).get();
        new UsageRecordTask(activity, "p1", 0, 5L, false).run();
        // A null key ends the task before anything is written.
        new UsageRecordTask(activity, null, 0, 6L, true).run();
        assertTrue(db.historyDao().getAll().isEmpty());
        new UsageRecordTask(activity, "p2", 1, 7L, true).run();
        List<UsageRecord> rows = db.historyDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("p2", rows.get(0).key);
        assertEquals(1, rows.get(0).type);
        assertEquals(7L, rows.get(0).timestamp);
    }

    /** The first non-null value of data, waiting up to 10 s on the main looper. */
    private static <T> T value(r_2<T> data) throws InterruptedException {
        AtomicReference<T> got = new AtomicReference<>();
        new r_2<Object>().k(data, got::set);
        for (int i = 0; i < 100 && got.get() == null; i++) {
            shadowOf(getMainLooper()).idle();
            if (got.get() == null) Thread.sleep(100);
        }
        return got.get();
    }
}
