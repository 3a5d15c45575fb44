/*
 * Builds the main screen's navigation. onCreate wires each section button through section(). A
 * click on a section button puts a newly built screen in the content area via show(). It also
 * fills the shared tab row with that section's tab buttons, which are built once. Tabs made by
 * tab() also go through show(), while screen() tabs start an activity instead. Screens are passed
 * as suppliers, so every click builds a new fragment; posts() wraps a supplier to attach the work
 * tag argument. onResume and onDestroy keep DeepLinkActivity.isAppRunning in step with this
 * activity's life.
 */
package com.zambianmusicc.app.ui.activities;

import android.content.Intent;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.feed.RefreshableFragment;
import app.lists.RecyclerPageFragment;
import app.lists.ScrollPageFragment;
import app.pages.ContentPageFragment;
import app.pages.TabbedListFragment;
import app.ui.click.ReportClickHandler;

import base.BaseActivity;

import app.callbacks2.HistoryFragment;
import app.callbacks2.SavedFragment;

import app.ui.related.RelatedFragment;

import browse.BrowseFragment;
import browse.ListingFragment;
import browse.SearchFragment;

import categories.CategoryFragment;

import app.entries.EntryListFragment;

import entry.EntriesGridFragment;
import entry.FeedEntriesFragment;

import feed.FeedCategoryFragment;
import feed.FeedFragment;
import feed.FeedGridFragment;
import feed.FeedListFragment;
import feed.FeedPagedFragment;
import feed.FeedPostsFragment;
import feed.FeedSyncFragment;

import home.ChartsFragment;
import home.HomeFragment;

import java.util.function.Supplier;

import library.LibraryFragment;

import fragments.WorkGridFragment;
import fragments.WorkListFragment;

import lists.ListFragment;
import lists.PostGridFragment;
import lists.PostListFragment;

import modules.ModuleGridFragment;
import modules.ModuleListFragment;
import modules.ModuleOfflineFragment;
import modules.ModulePagedFragment;
import modules.ModuleWebSearchFragment;

import mub.MubPagedFragment;
import mub.MubPostsFragment;

import pages.PagedItemsFragment;

import panels.MenuHolder;

import status.OfflineFragment;
import status.SyncStatusFragment;

import video.VideoWebSearchFragment;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.modules.ModuleSearchActivity;

/**
 * The main screen: the app's name, the section buttons over the content area (the home list of
 * latest posts first), the tabs of the section shown, and the settings and exit buttons. Tapping
 * the title runs the main action (lists scroll back to the top); exit closes the app.
 * While it exists the app counts as running for deep links.
 */
public final class MyMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.title).setOnClickListener(new ReportClickHandler(this, 3));
        findViewById(R.id.settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.exit).setOnClickListener(new ReportClickHandler(this, 2));
        // Tab buttons are built here once per creation and reused every time their section is
        // tapped. A section given no tabs (library, saved list, history) just empties the tab row
        // when tapped.
        section(R.id.section_home, HomeFragment::new, tab(R.string.tab_list, PostListFragment::new),
                tab(R.string.tab_paged, PagedItemsFragment::new));
        // Every posts() wrap gives its screen the same work tag argument; the related tab is left
        // unwrapped and gets no arguments from here.
        section(R.id.section_posts, posts(ModulePagedFragment::new), tab(R.string.tab_list, posts(ModuleListFragment::new)),
                tab(R.string.tab_grid, posts(MubPostsFragment::new)), tab(R.string.tab_paged, posts(MubPagedFragment::new)),
                tab(R.string.tab_staggered, posts(ModuleGridFragment::new)), tab(R.string.tab_offline, posts(ModuleOfflineFragment::new)),
                tab(R.string.tab_listing, posts(ListingFragment::new)), tab(R.string.tab_work_list, posts(WorkListFragment::new)),
                tab(R.string.tab_work_grid, posts(WorkGridFragment::new)), tab(R.string.tab_status, posts(SyncStatusFragment::new)),
                tab(R.string.tab_related, RelatedFragment::new));
        section(R.id.section_charts, ChartsFragment::new, tab(R.string.tab_grid, PostGridFragment::new),
                tab(R.string.tab_list, ListFragment::new), tab(R.string.tab_browse, BrowseFragment::new),
                // The same posts in the other screens that follow their work.
                tab(R.string.tab_gallery, gallery.GalleryFragment::new),
                tab(R.string.tab_staggered, gallery.GalleryStaggeredFragment::new),
                tab(R.string.tab_gallery_list, gallery.GalleryListFragment::new),
                tab(R.string.tracks, music.MusicFragment::new),
                tab(R.string.watch, shows.ShowFragment::new),
                tab(R.string.tab_items, items.ItemsFragment::new),
                tab(R.string.tab_more, items.MoreItemsFragment::new),
                tab(R.string.tab_headlines, items.HeaderFragment::new),
                tab(R.string.tab_summary, details.DetailFragment::new),
                tab(R.string.tab_details, details.ListFragment::new),
                tab(R.string.tab_tiles, details.GridFragment::new),
                tab(R.string.tab_cards, lists.StaggeredListFragment::new),
                tab(R.string.tab_rows, lists.LoadingListFragment::new));
        section(R.id.section_library, LibraryFragment::new);
        section(R.id.section_categories, CategoryFragment::new, tab(R.string.tab_list, categories.CategoryListFragment::new));
        section(R.id.section_feed, FeedFragment::new, tab(R.string.tab_list, FeedListFragment::new),
                tab(R.string.tab_grid, FeedGridFragment::new), tab(R.string.tab_paged, FeedPagedFragment::new),
                tab(R.string.tab_sync, FeedSyncFragment::new), tab(R.string.tab_articles, FeedPostsFragment::new),
                tab(R.string.tab_category, FeedCategoryFragment::new), tab(R.string.tab_compact, feed.ListFragment::new),
                tab(R.string.tab_entries, FeedEntriesFragment::new), tab(R.string.tab_tiles, EntriesGridFragment::new),
                tab(R.string.tab_recent, EntryListFragment::new), tab(R.string.tab_menu, MenuHolder::new),
                tab(R.string.tab_offline, OfflineFragment::new),
                tab(R.string.tab_updates, RefreshableFragment::new), tab(R.string.tab_page, RecyclerPageFragment::new),
                tab(R.string.tab_scroll, ScrollPageFragment::new), tab(R.string.tab_tabbed, TabbedListFragment::new),
                tab(R.string.tab_content, ContentPageFragment::new));
        section(R.id.section_saved_list, SavedFragment::new);
        section(R.id.section_history, HistoryFragment::new);
        // The module search entry is a screen() tab, so tapping it starts ModuleSearchActivity
        // instead of replacing the content area.
        section(R.id.section_search, SearchFragment::new, tab(R.string.tab_web, ModuleWebSearchFragment::new),
                tab(R.string.tab_video_web, VideoWebSearchFragment::new), screen(R.string.module_search, ModuleSearchActivity.class));
        // Called on every creation, including recreation after a configuration change, not only on
        // first launch.
        FeedSyncFragment.syncPeriodically(this);
        // On recreation the fragment manager restores the content screen itself, and a click here
        // would replace it, so the home section is picked only on a fresh start.
        if (savedInstanceState == null) {
            findViewById(R.id.section_home).performClick();
        }
    }

    /** A section button shows its screen in the content area and its tabs in the tab row. */
    private void section(int buttonId, Supplier<Fragment> screen, View... tabs) {
        findViewById(buttonId).setOnClickListener(v -> {
            show(screen);
            ViewGroup row = findViewById(R.id.tabs);
            // The tab buttons are the same View objects on every click, and addView throws if a
            // view still has a parent. Removing them all first detaches them so they can be added
            // back; it also drops the previous section's tabs.
            row.removeAllViews();
            for (View tab : tabs) row.addView(tab);
        });
    }

    /** A screen of the module's posts (module 0, all categories) that follows the work fetching them. */
    private static Supplier<Fragment> posts(Supplier<Fragment> screen) {
        // The wrapper calls the inner supplier on each get, so every call still yields a new
        // fragment.
        return () -> {
            Fragment f = screen.get();
            Bundle args = new Bundle();
            args.putString("work_tag", "mub_post_refresh_work0");
            // This replaces any arguments the inner supplier set, and happens before the fragment
            // is attached, while the platform still accepts arguments.
            f.setArguments(args);
            return f;
        };
    }

    /** A tab: a button that shows its screen in the content area. */
    private View tab(int label, Supplier<Fragment> screen) {
        Button button = new Button(this);
        button.setText(label);
        // The supplier, not a fragment, is captured, so each tap builds a new fragment rather than
        // reusing the one on screen.
        button.setOnClickListener(v -> show(screen));
        return button;
    }

    /** A tab that opens a screen of its own. */
    private View screen(int label, Class<?> activity) {
        // The null supplier only reaches the listener tab() sets, which the next line replaces, so
        // show(null) is never called.
        View button = tab(label, null);
        button.setOnClickListener(v -> startActivity(new Intent(this, activity)));
        return button;
    }

    private void show(Supplier<Fragment> screen) {
        // A null name with the inclusive flag pops every back stack entry. This pop and the commit
        // below are queued on the same manager and run in that order, so the old entries are gone
        // before the new screen goes in. The replace itself adds no back stack entry.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.content, screen.get()).commit();
    }

    /** The app counts as running again whenever this screen comes back. */
    @Override
    protected void onResume() {
        super.onResume();
        DeepLinkActivity.isAppRunning = true;
    }

    @Override
    protected void onDestroy() {
        // On rotation the old instance is destroyed before the new one resumes, so the flag is
        // false only until the next onResume sets it again.
        DeepLinkActivity.isAppRunning = false;
        super.onDestroy();
    }
}
