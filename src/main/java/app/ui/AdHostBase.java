package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.MyMainActivity;
import com.zambianmusicc.app.ui.activities.NoneActivity;

import config.RemoteConfig;

import java.nio.charset.StandardCharsets;

import util.ActivityUtils2;
import util.AdConfig;
import androidx.preference.PreferenceManager;

/**
 * Base of the screens that host ads. It lays out getLayoutResource(), keeps the post bundle the
 * screen was opened with (intent extra "i_bundle") in extras, and loads, shows and releases the
 * banner and interstitials of an ad module key ("admob", "facebook", "ironSource", "startIO").
 * Nothing loads while ads are disabled (premium or hidden). Interstitials come from AdMob (module
 * key "admob"); their events are written as preference events (on_interstitial_ad_*).
 */
public abstract class AdHostBase extends BaseActivity {
    /** Request code of the screens a host starts for a result. */
    public static final int adRequestCode = 7001;

    /** The post bundle the screen was opened with, or null. */
    public Bundle extras;
    /** Runs the scheduled native-ad refresh; replaced on every native ad event. */
    public Handler nativeRefreshHandler;

    /** The loaded interstitial, or null. */
    InterstitialAd interstitial;
    /** The banner view while one is held. */
    protected View banner;
    /** Keeps the native-ad event listener reachable (preferences hold listeners weakly). */
    SharedPreferences.OnSharedPreferenceChangeListener adEvents;

    /** The layout of this screen. */
    public abstract int getLayoutResource();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        extras = getIntent().getBundleExtra("i_bundle");
        setContentView(getLayoutResource());
        if (extras != null && !TextUtils.isEmpty(extras.getString("title"))) {
            setTitle(extras.getString("title"));
        }
        adEvents = new PrefChangeListener(this, 0);
        preferences().registerOnSharedPreferenceChangeListener(adEvents);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A screen opened from outside the app (deep link) returns to the main screen.
        if (getIntent().getBooleanExtra("is_go_home", false)) {
            startActivity(new Intent(this, MyMainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        preferences().unregisterOnSharedPreferenceChangeListener(adEvents);
        if (nativeRefreshHandler != null) {
            nativeRefreshHandler.removeCallbacksAndMessages(null);
            nativeRefreshHandler = null;
        }
        releaseBanner();
        super.onDestroy();
    }

    /** The app's default preferences, where ad events and flags are written. */
    protected final SharedPreferences preferences() {
        return getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
    }

    /** True when a banner module key names a network ("none" or empty switches banners off). */
    public static boolean isBannerEnabled(String moduleKey) {
        return !TextUtils.isEmpty(moduleKey) && !"none".equalsIgnoreCase(moduleKey);
    }

    /** A configured value stored as Base64 text, decoded; a value that is not Base64 is kept. */
    public static String decode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return value;
        }
    }

    /** A configured value made usable: null becomes "" and surrounding space is dropped. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** Same as decode (name the web-page screens use). */
    public static String decodeValue(String value) {
        return decode(value);
    }

    /** Same as normalize (name the web-page screens use). */
    public static String normalizeValue(String value) {
        return normalize(value);
    }

    /** The banner module key of this screen. */
    public String bannerConfig() {
        return AdConfig.defaultBanner();
    }

    /**
     * Loads the banner of moduleKey into the screen's banner space (R.id.banner), replacing any
     * banner held. reserveSpace shows the space while the ad loads; otherwise it stays hidden
     * until an ad fills it, which the stand-in SDKs never do.
     */
    public void loadBanner(String moduleKey, boolean reserveSpace) {
        releaseBanner();
        if (isFinishing() || isDestroyed() || ActivityUtils2.adsDisabled(this) || !isBannerEnabled(moduleKey)) {
            return;
        }
        View view = createBanner(moduleKey);
        if (view == null) {
            return;
        }
        banner = view;
        ViewGroup space = findViewById(R.id.banner);
        if (space != null) {
            space.addView(view);
            space.setVisibility(reserveSpace ? View.VISIBLE : View.GONE);
        }
    }

    /** The network's banner view for moduleKey, or null for an unknown network. */
    protected View createBanner(String moduleKey) {
        switch (moduleKey) {
            case "admob":
                return new AdView(this);
            case "ironSource":
                return IronSource.createBanner(this, ISBannerSize.RECTANGLE);
            case "startIO":
                return new Mrec(this);
            default:
                return null;
        }
    }

    /** Reloads the banner of moduleKey (after the screen comes back). */
    public void loadAd(String moduleKey) {
        loadBanner(moduleKey, false);
    }

    /** Destroys the banner held, if any, and hides the banner space. */
    public void releaseBanner() {
        View view = banner;
        banner = null;
        destroyBanner(view);
    }

    /** Destroys a banner view made by createBanner and takes it out of its (hidden) space. */
    protected static void destroyBanner(View view) {
        if (view == null) {
            return;
        }
        try {
            if (view instanceof AdView) {
                ((AdView) view).destroy();
            } else if (view instanceof IronSourceBannerLayout) {
                IronSource.destroyBanner((IronSourceBannerLayout) view);
            } else if (view instanceof Mrec) {
                ((Mrec) view).hideBanner();
            }
        } catch (Exception ignored) {
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup space = (ViewGroup) view.getParent();
            space.removeView(view);
            space.setVisibility(View.GONE);
        }
    }

    /** True when the interstitial of moduleKey is loaded and can show. */
    public boolean isInterstitialLoaded(String moduleKey) {
        return interstitial != null;
    }

    /**
     * Requests the interstitial of moduleKey for activity (AdMob's, the one interstitial network
     * here), unless ads are disabled (premium) or no network is set; the result is written as
     * on_interstitial_ad_loaded or on_interstitial_ad_failed.
     */
    public void loadInterstitial(Activity activity, String moduleKey) {
        if (ActivityUtils2.adsDisabled(activity) || !"admob".equals(moduleKey)) {
            return;
        }
        InterstitialAd.load(activity, RemoteConfig.getInstance().getString("admob_interstitial_id"),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                        ActivityUtils2.onInterstitialLoaded(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitial = null;
                        ActivityUtils2.onInterstitialFailed(activity);
                    }
                });
    }

    /** Shows the loaded interstitial of moduleKey; false (nothing shows) when none is loaded. */
    public boolean showInterstitial(Activity activity, String moduleKey) {
        if (activity.isFinishing() || ActivityUtils2.adsDisabled(activity) || !isInterstitialLoaded(moduleKey)) {
            return false;
        }
        showInterstitial(activity, interstitial);
        interstitial = null;
        return true;
    }

    /** Shows ad, its showing and dismissal written as on_interstitial_ad_opened and _closed. */
    public static void showInterstitial(Activity activity, InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                ActivityUtils2.notifyEvent(activity, "on_interstitial_ad_opened");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ActivityUtils2.notifyEvent(activity, "on_interstitial_ad_closed");
            }
        });
        ad.show(activity);
    }

    /** Called after the screen's post was saved to the saved posts (off the main thread). */
    public void onPostSaved() {
        runOnUiThread(() -> Toast.makeText(this, R.string.post_saved, Toast.LENGTH_SHORT).show());
    }

    /** True when link must not be opened: empty, a blank page, or the screen's own post link. */
    public boolean shouldSkip(String link) {
        if (TextUtils.isEmpty(link) || link.startsWith("about:")) {
            return true;
        }
        return extras != null && link.equals(extras.getString("b_url"));
    }

    /** Opens link in the app that handles it (browser, store, dialer...), or says none does (NoneActivity). */
    public void handleUrl(Activity activity, String link) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(activity, NoneActivity.class));
        }
    }
}
