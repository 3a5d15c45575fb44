package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;

import com.zambianmusicc.app.ui.activities.feed.*;
import com.zambianmusicc.app.ui.activities.modules.mub.MubPlayerExoActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import home.HomeFragment;
import player.PlayerDialog;

/** Ads: the stand-ins fill nothing; screens carry on as their callbacks say. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    public static class Screen extends ModuleAdActivity {
    }

    /** RemoteConfig outlives a test: back to the defaults. */
    @After
    public void defaults() throws Exception {
        Host.config("default_banner_ads_module_ss", "");
        Host.config("default_rewarded_ads", "");
        Host.config("native_ad_auto_refresh_delay_minutes", "0");
    }

    @Test
    public void failedInterstitialLeavesNoAdAndIsReported() {
        assertNull(Robolectric.buildActivity(EntryDetailActivity.class).setup().get().interstitialAd);
        assertTrue(Host.prefs().getBoolean("on_interstitial_ad_failed", false));
        assertNull(Robolectric.buildActivity(EntryDetailsActivity.class).setup().get().interstitialAd);
        assertFalse(Host.prefs().getBoolean("on_interstitial_ad_failed", true));
    }

    @Test
    public void moduleScreenBannerPauseRestartAndBack() throws Exception {
        Host.config("default_banner_ads_module_ss", "ironSource");
        ActivityController<Screen> c = Robolectric.buildActivity(Screen.class).setup();
        Screen s = c.get();
        assertNotNull(s.banner);
        c.pause().stop();
        assertNull(s.banner);
        c.restart();
        Host.idle(2000);
        assertNotNull(s.banner);
        s.onBackPressed();
        assertTrue(s.interstitialShown && s.isFinishing());
    }

    @Test
    public void nativeAdEventsRescheduleTheRefreshUnlessOff() throws Exception {
        Screen s = Robolectric.buildActivity(Screen.class).setup().get();
        Host.config("native_ad_auto_refresh_delay_minutes", "5");
        Host.set("on_native_ad_loaded", true);
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 300_000), shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
        Host.config("native_ad_auto_refresh_delay_minutes", "0");
        Host.set("on_native_ad_failed", true);
        assertNotNull(s.nativeRefreshHandler);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void adSlotHidesAtOnceAndShowsAfterTheDelay() {
        HomeFragment f = Host.show(new HomeFragment(), null);
        View slot = ((ViewGroup) f.getView()).getChildAt(1);
        Host.set("is_temporary_hide_ad", true);
        assertEquals(View.GONE, slot.getVisibility());
        Host.set("is_temporary_hide_ad", false);
        assertEquals(View.GONE, slot.getVisibility());
        Host.idle(1000);
        assertEquals(View.VISIBLE, slot.getVisibility());
    }

    @Test
    public void rewardedAdOfEachProviderEndsInNoAdAndThePostPlays() throws Exception {
        for (String provider : new String[]{"", "startIO", "ironSource", "facebook"}) {
            Host.config("default_rewarded_ads", provider);
            PlayerDialog d = dialog();
            Activity a = d.getActivity();
            View watch = ((ViewGroup) d.getView()).getChildAt(2);
            watch.performClick();
            assertTrue(d.isAdLoading && d.progressView.getVisibility() == View.VISIBLE);
            watch.performClick(); // ignored: one player opens
            Host.idle();
            assertEquals(MubPlayerExoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void premiumClosesThePlayerDialog() {
        Dialog shown = dialog().p0();
        Host.set("has_premium", false);
        assertTrue(shown.isShowing());
        Host.set("has_premium", true);
        Host.idle();
        assertFalse(shown.isShowing());
    }

    private static PlayerDialog dialog() {
        Bundle post = new Bundle();
        post.putString("m_module", "MUB");
        PlayerDialog d = PlayerDialog.newInstance(post);
        d.s0(Host.activity().getSupportFragmentManager(), "player");
        Host.idle();
        return d;
    }
}
