package app.ui;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browse.*;
import categories.CategoryFragment;
import library.LibraryFragment;

/** Reload buttons load each screen again; Search's runs its last query again. */
@RunWith(RobolectricTestRunner.class)
public class ReloadTest {
    @Test
    public void storedListsReload() throws Exception {
        BaseListFragment[] s = {new LibraryFragment(), new CategoryFragment()};
        for (int i = 0; i < 2; i++) {
            BaseListFragment f = Host.show(s[i], null);
            Host.until(() -> !f.swipeRefreshLayout.c);
            // No rows yet: the empty view shows, and tapping it reloads.
            assertEquals(View.VISIBLE, f.emptyView.getVisibility());
            f.emptyView.performClick();
            assertTrue(f.swipeRefreshLayout.c);
            Host.until(() -> !f.swipeRefreshLayout.c);
        }
        // The entries list stops its indicator through g's own branch; long presses on it are consumed.
        BaseListFragment entries = Host.show(new app.entries.EntryListFragment(), null);
        Host.until(() -> !entries.swipeRefreshLayout.c);
        assertTrue(entries.recyclerView.performLongClick());
    }

    /** The feed search screen lists the stored entries holding its query once the search ended. */
    @Test
    public void searchResultsShowMatchesOnceTheSearchEnds() throws Exception {
        entity.EntryEntity e = new entity.EntryEntity();
        e.title = "Zed Song";
        lists.Screens.database(org.robolectric.RuntimeEnvironment.getApplication()).entryDao()
                .insertAll(java.util.Collections.singletonList(e));
        Bundle args = new Bundle();
        args.putString("search_query", "song");
        search.SearchResultsFragment f = Host.show(new search.SearchResultsFragment(), args);
        Host.until(() -> f.adapter.getCount() == 1 && !f.swipeRefreshLayout.c);
    }

    /** An empty last query leaves the box alone. */
    @Test
    public void searchSubmitsItsLastQueryAgain() {
        SearchFragment f = Host.show(new SearchFragment(), null);
        View again = ((android.view.ViewGroup) f.getView()).getChildAt(1);
        f.searchView.setQuery("typed", false);
        again.performClick();
        assertEquals("typed", f.searchView.getQuery().toString());
        f.searchView.setQuery("song", true);
        f.searchView.setQuery("", false);
        again.performClick();
        assertEquals("song", f.searchView.getQuery().toString());
    }
}
