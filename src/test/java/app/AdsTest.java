/*
 * Robolectric tests that drive the app from the main screen into ad-bearing screens and check how
 * each waits on or reacts to ads. Fill is switched per test through the static AdRequest.fill and
 * StartAppAd.fill flags, and TestSteps.until polls until the ad-driven state appears. The tests
 * cover a module screen's banner across pause, restart and a returning network, and a link held
 * until the interstitial is done. They also cover an entry that closes after its interstitial, a
 * player paused by its native ad, and a rewarded video played before a post.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import app.ui.DetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;
import com.zambianmusicc.app.ui.activities.modules.ModuleSearchActivity;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.muv.*;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import player.PlayerDialog;

/** Ads from the app's screens: the module screen's banner, and what waits for an ad filled by the test's own call. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Both fill flags are static, so they are reset after each test to keep a filled ad from
     * reaching the next one.
     */
    @After
    public void noFill() {
        AdRequest.fill = StartAppAd.fill = false;
    }

    static SharedPreferences prefs(MyMainActivity main) {
        return lists.Screens.prefs(main);
    }

    @Test
    public void moduleScreenBannerFollowsPauseRestartAndNetwork() throws Exception {
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Search");
        TestSteps.tap(main, "Module search");
        // TestSteps.next() is the intent the tap started; building the activity from it opens the
        // module search screen.
        ActivityController<ModuleSearchActivity> c = Robolectric.buildActivity(ModuleSearchActivity.class, TestSteps.next()).setup();
        ModuleSearchActivity screen = c.get();
        ViewGroup banner = screen.findViewById(R.id.banner);
        assertTrue(banner.isShown() && banner.getChildAt(0) instanceof IronSourceBannerLayout);
        // Pausing and stopping must empty the banner holder; restarting and resuming must bring
        // the IronSource banner back.
        c.pause().stop();
        assertEquals(0, banner.getChildCount());
        c.restart().resume();
        assertTrue(TestSteps.until(() -> banner.getChildAt(0) instanceof IronSourceBannerLayout));
        screen.connectivityCallback.onAvailable(null); // the network is back: the default banner
        assertTrue(TestSteps.until(() -> banner.getChildAt(0) instanceof AdView));
        browse.OverlayFragment overlay = (browse.OverlayFragment) screen.getFragmentManager().findFragmentById(R.id.content);
        overlay.getView().performClick();
        assertTrue(overlay.panel.view.isShown());
        TestSteps.tap(screen, "Search"); // the action bar's search item opens its box
        android.widget.TextView box = screen.getWindow().getDecorView().findViewById(screen.getResources().getIdentifier("search_src_text", "id", "android"));
        box.setText("rock");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the posted search so the web search fragment exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        modules.ModuleWebSearchFragment results = (modules.ModuleWebSearchFragment) screen.getFragmentManager().getFragments().get(0);
        // The query "rock" must end up in the loaded address of the served "/page/m2.html?q=rock"
        // page.
        assertTrue(TestSteps.until(() -> (TestSteps.server.baseUrl() + "/page/m2.html?q=rock").equals(shadowOf(results.webView).getLastLoadedUrl())));
        screen.onBackPressed();
        // Back from the module screen shows an interstitial and finishes the activity in the same
        // call.
        assertTrue(screen.interstitialShown && screen.isFinishing());
    }

    @Test
    public void linkWaitsForTheInterstitialThenOpensOutside() throws Exception {
        AdRequest.fill = true;
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Live session");
        ModuleWebViewActivity page = Robolectric.buildActivity(ModuleWebViewActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> page.isInterstitialLoaded("admob")));
        // The WebViewClient is called directly with an outside address; while the interstitial is
        // loaded the address is only held in pendingUrl.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://elsewhere/x");
        assertEquals("http://elsewhere/x", page.pendingUrl);
        // pendingUrl clears once the interstitial is done, and the next started intent must carry
        // that address as its data.
        assertTrue(TestSteps.until(() -> page.pendingUrl == null));
        assertEquals("http://elsewhere/x", TestSteps.next().getDataString());
    }

    @Test
    public void entryClosesOnceItsInterstitialCloses() throws Exception {
        AdRequest.fill = true;
        MyMainActivity main = TestSteps.start();
        TestSteps.tap(main, "Feed");
        TestSteps.tap(main, "First story");
        EntryDetailActivity entry = Robolectric.buildActivity(EntryDetailActivity.class, TestSteps.next()).setup().get();
        assertTrue(TestSteps.until(() -> entry.interstitialAd != null));
        entry.onBackPressed();
        // With an interstitial ready, back does not finish at once; finishing follows later, when
        // the ad closes.
        assertFalse(entry.isFinishing());
        assertTrue(TestSteps.until(entry::isFinishing));
    }

    /** The native ad under the player pauses it while its screen covers the player, then schedules its refresh. */
    @Test
    public void nativeAdPausesThePlayerAndSchedulesItsRefresh() throws Exception {
        AdRequest.fill = true;
        // One served video post, "Studio take", under /muv/posts opens the ExoPlayer screen.
        MyMainActivity main = TestSteps.start("/muv/posts", "[{\"id\":\"v1\",\"title\":\"Studio take\",\"format\":\"video\"}]");
        TestSteps.tap(main, "Studio take");
        ActivityController<MuvPlayerExoActivity> c = Robolectric.buildActivity(MuvPlayerExoActivity.class, TestSteps.next()).setup();
        DetailActivity.Playback player = c.get().player;
        assertTrue(TestSteps.until(() -> prefs(main).contains("on_native_ad_loaded")));
        c.pause();
        // playWhenReady follows the activity: false after pause, true again after resume.
        assertTrue(TestSteps.until(() -> !player.playWhenReady));
        c.resume();
        assertTrue(TestSteps.until(() -> player.playWhenReady));
        // Advancing the main looper's clock by five minutes runs the delayed refresh, which must
        // write "refresh_native_ad".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(prefs(main).contains("refresh_native_ad"));
    }

    /** The related posts' native ad finds no fill; the rewarded video before a post plays to its end. */
    @Test
    public void rewardedVideoCompletesBeforeThePostPlays() throws Exception {
        // Only StartAppAd fills here; AdRequest.fill stays false, which is why
        // "on_native_ad_failed" is expected at the end.
        StartAppAd.fill = true;
        MyMainActivity main = TestSteps.start("/posts", "[{\"id\":\"r1\",\"title\":\"Clip\",\"format\":\"video\",\"url\":\"{base}/page/r1.html\",\"labels\":[\"Music\"]}]");
        TestSteps.tap(main, "Sunset video");
        MuvPlayerYoutubeWebActivity web = Robolectric.buildActivity(MuvPlayerYoutubeWebActivity.class, TestSteps.next()).setup().get();
        app.ui.related.RelatedMuvFragment related = (app.ui.related.RelatedMuvFragment) web.getFragmentManager().findFragmentById(R.id.related);
        assertTrue(TestSteps.until(() -> related.recyclerView.getChildCount() == 1));
        related.recyclerView.getChildAt(0).performClick(); // "Clip": the player dialog
        assertTrue(TestSteps.until(() -> !related.getChildFragmentManager().getFragments().isEmpty()));
        PlayerDialog dialog = (PlayerDialog) related.getChildFragmentManager().getFragments().get(0);
        ((ViewGroup) dialog.getView()).getChildAt(2).performClick();
        assertTrue(TestSteps.until(() -> prefs(main).getBoolean("is_video_completed", false)));
        assertTrue(TestSteps.until(() -> prefs(main).contains("on_rewarded_ad_closed")));
        // After the rewarded ad closes, the next started screen must be a PlayerExoActivity.
        assertTrue(TestSteps.next().getComponent().getClassName().endsWith("PlayerExoActivity"));
        assertTrue(prefs(main).contains("on_native_ad_failed"));
    }
}
