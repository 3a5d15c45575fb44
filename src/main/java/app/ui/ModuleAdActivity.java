/*
 * Base activity for module screens that sets the toolbar up as the action bar, then loads an
 * interstitial and a banner whose module keys are read from remote config at each call.
 * connectivityCallback is registered in every onResume and unregistered only in onDestroy. Back
 * presses, restarts and pauses feed into the ad calls inherited from AdHostBase.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.callbacks2.DispatchTask;
import config.RemoteConfig;
import app.listeners.StateCallback;
import app.util.ActionUtils;
import util.ActivityUtils2;
import util.NotifyUtils;

import com.ironsource.mediationsdk.IronSource;
import com.zambianmusicc.app.AppLifecycleObserver;
import com.zambianmusicc.app.R;

import java.util.concurrent.TimeUnit;

public abstract class ModuleAdActivity extends AdHostBase {
    public static final int STATE_NONE = 0;
    public ActionBar actionBar;
    /**
     * Set to true on every back press, before it is known whether an interstitial appears.
     */
    public boolean interstitialShown = false;
    public final StateCallback connectivityCallback = new StateCallback(this, 1);

    @Override
    public final void onBackPressed() {
        // If the back interstitial is enabled and showInterstitialIfReady returns true, the method
        // returns without calling super, so the activity stays open behind the ad.
        this.interstitialShown = true;
        if (NotifyUtils.isBackInterstitialEnabled() && showInterstitialIfReady()) {
            return;
        }
        super.onBackPressed();
        ActionUtils.applyExitTransition(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A layout without R.id.toolbar leaves the theme's action bar in place, which may be null;
        // the bar setup below is skipped in that case.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar bar = getSupportActionBar();
        this.actionBar = bar;
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setDisplayShowTitleEnabled(true);
            this.actionBar.setHomeButtonEnabled(true);
        }
        // Interstitial loading comes before the banner, and both use the module keys read from
        // RemoteConfig at this moment.
        loadInterstitialIfNeeded();
        boolean bannerEnabled = AdHostBase.isBannerEnabled(getBannerModuleKey());
        loadBanner(getBannerModuleKey(), bannerEnabled);
    }

    @Override
    public final void onDestroy() {
        ActivityUtils2.unregisterCallback(this, this.connectivityCallback);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only the ironSource banner module is released on pause; IronSource.onPause runs for
        // every module key.
        if ("ironSource".equals(getBannerModuleKey())) {
            releaseBanner();
        }
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search_view);
        if (item != null) {
            ActionUtils.setupSearchItem(this, item);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reload the banner after a delay and show an interstitial when coming back from the background.
        String bannerModuleKey = getBannerModuleKey();
        long delayMs = NotifyUtils.getAdReloadDelay();
        // TimeUnit.MILLISECONDS.toMillis returns delayMs unchanged, e.g. 3000 stays 3000 ms; the
        // banner key is captured now and handed to the posted DispatchTask.
        new Handler().postDelayed(new DispatchTask(this, 11, bannerModuleKey), TimeUnit.MILLISECONDS.toMillis(delayMs));
        // All three must hold; isInterstitialEnabled really asks whether the interstitial for the
        // module key is loaded, so nothing is shown before the ad has finished loading.
        if (AppLifecycleObserver.wasInBackground && NotifyUtils.isResumeInterstitialEnabled() && isInterstitialEnabled()) {
            showInterstitialIfReady();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils2.registerCallback(this, this.connectivityCallback);
    }

    public final String getBannerModuleKey() {
        // Read from RemoteConfig on every call, so a changed config value takes effect at the next
        // lifecycle callback.
        return RemoteConfig.getInstance().getString("default_banner_ads_module_ss");
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_module_ss;
    }

    public final boolean isInterstitialEnabled() {
        return isInterstitialLoaded(RemoteConfig.getInstance().getString("default_interstitial_ads_module_ss"));
    }

    public final void loadInterstitialIfNeeded() {
        // isInterstitialEnabled reports whether the ad is already loaded, so a load is only
        // requested when none is loaded yet.
        if (!isInterstitialEnabled()) {
            loadInterstitial(this, RemoteConfig.getInstance().getString("default_interstitial_ads_module_ss"));
        }
    }

    public final boolean showInterstitialIfReady() {
        return showInterstitial(this, RemoteConfig.getInstance().getString("default_interstitial_ads_module_ss"));
    }
}
