package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.callbacks2.BackgroundTask;
import app.viewmodels.YoutubeViewModel;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.youtube.YoutubeWebSearch;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import youtube.YoutubeSearchFragment;

/** Group 4, video module: refresh, per-id load, search. */
@RunWith(RobolectricTestRunner.class)
public class VideoModuleTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(androidx.preference.e_2.a(app), 0);

    /** Refresh forgets the per-id paging and searches the current query again from the first page. */
    @Test
    public void refreshSearchesAgainFromFirstPage() throws Exception {
        prefs.edit().putString("kind_page_token4", "p2").putBoolean("is_youtube_searching4", true).commit();
        YoutubeViewModel vm = new YoutubeViewModel(app);
        vm.searchQuery = "jazz";
        vm.refresh();
        assertFalse(prefs.contains("kind_page_token4"));
        assertTrue(TestSteps.until(() -> TestSteps.work("tag_search_refresh_work").size() == 1));
    }

    /** Loading one id's next page needs its stored page token, and then runs under that id's name. */
    @Test
    public void loadForOneIdNeedsItsPageToken() {
        YoutubeViewModel vm = new YoutubeViewModel(app);
        vm.loadMoreVideos(4, "c4", true);
        assertTrue(TestSteps.work("tag_kind_load_more_work4").isEmpty());
        prefs.edit().putString("kind_page_token4", "p2").commit();
        vm.loadMoreVideos(4, "c4", true);
        assertEquals(1, TestSteps.work("tag_kind_load_more_work4").size());
        assertTrue(prefs.getBoolean("is_youtube_searching4", false));
    }

    /** Search opens the page built from the query; with no search settings the screen shows the error. */
    @Test
    public void searchOpensResultsPage() throws Exception {
        YoutubeSearchFragment screen = new YoutubeSearchFragment();
        Bundle args = new Bundle();
        args.putString("search_query", "rock & roll");
        TestSteps.host(screen, args);
        TextView error = screen.errorView.findViewById(R.id.error_msg);
        assertTrue(TestSteps.until(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.error), error.getText().toString());
        YoutubeWebSearch settings = new YoutubeWebSearch();
        settings.searchUrl = "https://example.org/?q=%s";
        settings.replaceSpace = "+";
        settings.replaceChars = Arrays.asList("& ");
        new BackgroundTask(screen, settings, screen, 3).run();
        assertEquals("https://example.org/?q=rock+roll", shadowOf(screen.webView).getLastLoadedUrl());
    }
}
