package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import android.os.Bundle;
import app.callbacks2.ActionDispatcher2;
import app.viewmodel.ModulePostsViewModel;
import app.viewmodel.RelatedPostsViewModel;
import com.zambianmusicc.app.MyApplication;
import he.MubPostItem;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import mub.MubPagedFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t4.m_2;
import util.ActivityUtils2;

/** Group 3, module posts: refresh and load-more as unique work (KEEP/REPLACE), paged list screen. */
@RunWith(RobolectricTestRunner.class)
public class ModulePostsTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    ServerSocket silent;

    /** A posts API that never answers: enqueued work stays unfinished. */
    @Before
    public void silentServer() throws Exception {
        silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        app.getSharedPreferences(androidx.preference.e_2.a(app), 0).edit().putString("api_base_url",
                "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort()).commit();
    }

    @After
    public void close() throws Exception {
        silent.close();
    }

    /** Refresh keeps one unfinished request per module; load-more waits while a page loads. */
    @Test
    public void refreshAndLoadMoreKeepOneRequestPerModule() {
        ModulePostsViewModel vm = new ModulePostsViewModel(app);
        Bundle args = new Bundle();
        args.putInt("module_id", 7);
        vm.refreshModulePosts(args);
        vm.loadMoreModulePosts(args);
        assertTrue(TestSteps.work("mub_load_more_work7").isEmpty());
        ActivityUtils2.setMubPageLoading(app, 7, false);
        vm.refreshModulePosts(args);
        assertEquals(1, TestSteps.work("mub_post_refresh_work7").size());
        ActivityUtils2.setMubPageLoading(app, 7, false);
        vm.loadMoreModulePosts(args);
        assertEquals(1, TestSteps.work("mub_load_more_work7").size());
    }

    /** Related refresh replaces an unfinished request; without arguments it throws, as documented. */
    @Test
    public void relatedRefreshReplacesPendingWork() {
        RelatedPostsViewModel vm = new RelatedPostsViewModel(app);
        assertThrows(NullPointerException.class, vm::refreshRelatedPosts);
        vm.setArguments(new Bundle());
        vm.refreshRelatedPosts();
        vm.refreshRelatedPosts();
        List<m_2> work = TestSteps.work("related_mub_post_refresh_work");
        assertEquals(2, work.size());
        assertEquals(m_2.a_2.CANCELLED, work.get(1).b);
    }

    /** The paged module screen shows the module's stored posts; a null page list is dropped. */
    @Test
    public void pagedScreenShowsModulePosts() throws Exception {
        for (int i = 0; i < 2; i++) {
            MubPostItem p = new MubPostItem();
            p.moduleId = 3;
            app.getAppContainer().database.modulePostDao().insert(p);
        }
        Bundle args = new Bundle();
        args.putInt("module_id", 3);
        MubPagedFragment screen = new MubPagedFragment();
        TestSteps.host(screen, args);
        assertTrue(TestSteps.until(() -> screen.adapter.posts.size() == 2));
        new ActionDispatcher2(screen, 18).f(null);
        assertEquals(2, screen.adapter.posts.size());
    }
}
