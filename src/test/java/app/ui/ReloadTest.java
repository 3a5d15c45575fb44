package app.ui;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.related.RelatedFragment;
import browse.ListingFragment;
import categories.CategoryFragment;
import library.LibraryFragment;
import related.RelatedDetailFragment;

/** Reload buttons load each screen again. */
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
            // Long presses on the list are consumed.
            assertTrue(f.recyclerView.performLongClick());
        }
        // A pull on a refreshable screen ends with the indicator hidden (g kind 27).
        status.SyncStatusFragment sync = Host.show(new status.SyncStatusFragment(), null);
        sync.swipeRefreshLayout.requestRefresh();
        Host.idle();
        assertFalse(sync.swipeRefreshLayout.c);
    }

    @Test
    public void listingRelatedAndRelatedDetailReload() throws Exception {
        Bundle args = new Bundle();
        args.putInt("module_id", 1);
        ListingFragment listing = Host.show(new ListingFragment(), args);
        listing.showError(com.zambianmusicc.app.R.string.error);
        listing.errorView.performClick();
        assertEquals(View.GONE, listing.errorView.getVisibility());

        RelatedFragment related = Host.show(new RelatedFragment(), null);
        int[] shown = {0};
        related.results.observe(related, r -> shown[0]++);
        Host.until(() -> shown[0] == 1);
        related.errorView.performClick();
        Host.until(() -> shown[0] == 2);

        args.putString("post_id", "p1");
        RelatedDetailFragment detail = Host.show(new RelatedDetailFragment(), args);
        int[] works = {-1};
        u4.a0_2.h(detail.e0()).getWorkInfo("related_mub_post_load_more_work").observe(detail, l -> works[0] = l.size());
        Host.idle();
        assertEquals(0, works[0]);
        detail.loadMoreButton.performClick();
        Host.until(() -> works[0] == 1);
    }
}
