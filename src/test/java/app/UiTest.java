/*
 * Robolectric tests of settings, taps on the title and toolbar, the fullscreen behaviour of a web
 * page, the screen for links no app can open, and the post text inside the player's panel. Each
 * test starts the app through TestSteps, builds any started screen from its Intent, and checks
 * views, SharedPreferences or the WebView shadow. AdRequest.fill is a static switch that one test
 * turns on, so an @After method clears it for the tests that follow.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import app.feed.RefreshableFragment;
import app.ui.BaseListFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.*;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerYoutubeWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import player.PanelFragment;

/** Settings, the title tap, and the small screens: nothing to open, the player's panel, the entries' ad slot. */
@RunWith(RobolectricTestRunner.class)
public class UiTest {
    @After
    public void noFill() {
        // The static field outlives a single test, so it is reset after every test to keep a true
        // value from reaching the next one.
        AdRequest.fill = false;
    }

    /** A text size chosen after the interstitial shown for it closes; refresh; the toolbar tap scrolls the list up. */
    @Test
    public void settingsStoreTextSizeAndRefresh() throws Exception {
        // Set before start so that the ads loaded during start and in the settings screen already
        // see it.
        AdRequest.fill = true;
        MyMainActivity main = TestSteps.start();
        SharedPreferences prefs = lists.Screens.prefs(main);
        TestSteps.tap(main, "Settings");
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, TestSteps.next()).setup().get();
        // Text size is chosen only after the interstitial has loaded, matching the order the
        // test's description gives.
        assertTrue(TestSteps.until(() -> screen.isInterstitialLoaded("admob")));
        TestSteps.tap(screen, "Text size");
        TestSteps.tap(screen, "22");
        // The choice is read back from the app's preferences as the string "22".
        assertEquals("22", prefs.getString("entry_detail_font_size", ""));
        assertTrue(TestSteps.until(() -> TestSteps.shows(screen, "entry_detail_font_size: 22") != null));
        TestSteps.tap(screen, "Refresh content");
        assertTrue(prefs.contains("global_refresh"));
        // The settings list is assumed to be the second fragment of the settings screen.
        settings.SettingsFragment list = (settings.SettingsFragment) screen.getFragmentManager().getFragments().get(1);
        list.recyclerView.setSelection(1);
        screen.findViewById(R.id.toolbar).performClick();
        // After selection 1, a toolbar click must bring the list back to position 0.
        assertEquals(0, list.recyclerView.getSelectedItemPosition());
    }

    @Test
    public void titleTapScrollsTheListUp() throws Exception {
        MyMainActivity main = TestSteps.start();
        BaseListFragment home = TestSteps.shown(main);
        // Selection 2 is set only after three rows exist, so the position is within range.
        assertTrue(TestSteps.until(() -> home.recyclerView.getCount() == 3));
        home.recyclerView.setSelection(2);
        main.findViewById(R.id.title).performClick();
        assertEquals(0, home.recyclerView.getSelectedItemPosition());
    }

    /** The entries' ad slot and the page's banner hide while a page is fullscreen; a link no app opens gets the "nothing" screen. */
    @Test
    public void entriesAdSlotFollowsFullscreenAndUnopenableLinkSaysSo() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Live session");
        android.content.Intent page = TestSteps.next();
        TestSteps.tap(main, "Feed");
        TestSteps.tap(main, "Updates");
        RefreshableFragment entries = TestSteps.shown(main);
        // The ad slot is taken as the second child of the entries screen's root view.
        View slot = ((ViewGroup) entries.getView()).getChildAt(1);
        ModuleWebViewActivity web = Robolectric.buildActivity(ModuleWebViewActivity.class, page).setup().get();
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        ViewGroup banner = web.findViewById(R.id.banner);
        // Calling the chrome client directly simulates a page going fullscreen; the slot must hide
        // at once, with no wait.
        chrome.onShowCustomView(new View(web), null);
        assertEquals(View.GONE, slot.getVisibility());
        assertFalse(banner.isShown());
        chrome.onHideCustomView();
        // Showing again is waited for, since it may happen only after posted work runs.
        assertTrue(TestSteps.until(() -> slot.getVisibility() == View.VISIBLE));
        assertTrue(banner.isShown() && banner.getChildAt(0) instanceof AdView);
        assertTrue(TestSteps.until(() -> lists.Screens.prefs(main).contains("on_interstitial_ad_failed")));
        // With this check on, starting an Intent that no activity resolves fails instead of being
        // recorded, so the app has to fall back to its own screen.
        shadowOf(main.getApplication()).checkActivities(true);
        // Called directly with a host unknown to any app, so the next started Intent must open
        // NoneActivity.
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "http://elsewhere/x");
        NoneActivity none = Robolectric.buildActivity(NoneActivity.class, TestSteps.next()).setup().get();
        TestSteps.tap(none, main.getString(R.string.error));
        // Tapping the error text on that screen must finish it.
        assertTrue(none.isFinishing());
    }

    @Test
    public void playerPanelOpensThePostText() throws Exception {
        // The start data is edited to a single video post, so "Talk" is the only row to tap.
        MyMainActivity main = TestSteps.start("/posts", "[{\"id\":\"t1\",\"title\":\"Talk\",\"format\":\"video\",\"module_player\":\"YT\",\"content\":\"Notes\"}]");
        TestSteps.tap(main, "Posts");
        TestSteps.tap(main, "Talk");
        PostPlayerYoutubeWebActivity player = Robolectric.buildActivity(PostPlayerYoutubeWebActivity.class, TestSteps.next()).setup().get();
        PanelFragment panel = (PanelFragment) player.getFragmentManager().findFragmentById(R.id.related);
        // The post text is the panel's second child and stays hidden until the first child is
        // clicked.
        View text = ((ViewGroup) panel.getView()).getChildAt(1);
        assertEquals(View.GONE, text.getVisibility());
        ((ViewGroup) panel.getView()).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
