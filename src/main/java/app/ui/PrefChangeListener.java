/*
 * Uses SharedPreferences change events as a message channel: writes of keys such as
 * "on_interstitial_ad_closed" or "pref_toolbar_clicked" trigger work on the screen held in target.
 * kind picks the branch and the cast of target: 0 for AdHostBase, 1 for ModuleWebViewActivity, 2
 * for EntryListFragment, 3 for EntryDetailFragment, 4 for RecyclerPageFragment, 5 for
 * ScrollPageFragment, 6 for TabbedListFragment, and any other value for ContentPageFragment. Each
 * branch first checks the key against its own list, maps it to a small action number and then runs
 * that action. Deferred work goes through Handlers posting the runnables built here.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.widget.DelayedUiRunnable;
import androidx.appcompat.widget.WorkUiRunnable;
import androidx.recyclerview.widget.RecyclerView;

import config.RemoteConfig;
import app.detail.EntryDetailFragment;
import app.entries.EntryListFragment;
import app.lists.RecyclerPageFragment;
import app.lists.ScrollPageFragment;
import app.pages.ContentPageFragment;
import app.pages.TabbedListFragment;
import app.feed.CallbackTask;
import app.util.ActionUtils;
import util.ActivityUtils2;
import util.NotifyUtils;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import androidx.activity.ActionRunnable;
import androidx.activity.FeedUiRunnable;
import androidx.fragment.app.RefreshIndicatorRunnable;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    // Routes preference events to the screen held in target; kind selects the screen type.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // These presets stand for keys whose switch case is empty: "on_native_ad_exit_fullscreen"
        // keeps action 2, and "on_interstitial_ad_opened" in kind 1 or "scroll_entry_list_to_top"
        // in kind 2 keep index 3.
        int index = 3;
        int action = 2;
        // A null key matches none of the key lists, because Arrays.asList(...).contains(null) is
        // false when no list entry is null, so no branch acts on it.
        switch (this.kind) {
            case 0: {
                AdHostBase host = (AdHostBase) this.target;
                host.getClass();
                // Only the three native ad events get past this check; the other keys written to
                // the same preferences are ignored by this listener.
                if (Arrays.asList(new String[]{"on_native_ad_loaded", "on_native_ad_failed", "on_native_ad_exit_fullscreen"}).contains(key)) {
                    key.getClass();
                    switch (key) {
                        case "on_native_ad_failed":
                            action = 0;
                            break;
                        case "on_native_ad_loaded":
                            action = 1;
                            break;
                        case "on_native_ad_exit_fullscreen":
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    // Failed, loaded and exit-fullscreen all end up in the same code, which
                    // restarts the native ad refresh timer.
                    switch (action) {
                        case 0:
                        case 1:
                        case 2:
                            // The value is in minutes; TimeUnit.MINUTES.toMillis turns 5 into
                            // 300000 ms and caps very large values at Long.MAX_VALUE instead of
                            // overflowing.
                            long delay = RemoteConfig.getInstance().getLong("native_ad_auto_refresh_delay_minutes");
                            if (delay <= 0) {
                                delay = Long.MAX_VALUE;
                            }
                            // Callbacks on the old handler are removed before it is replaced, so
                            // at most one refresh stays queued even when events come in quickly.
                            Handler handler = host.nativeRefreshHandler;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                host.nativeRefreshHandler = null;
                            }
                            // new Handler() with no argument binds to the looper of the thread
                            // delivering the preference event.
                            host.nativeRefreshHandler = new Handler();
                            // A non-positive delay turns the auto refresh off.
                            if (delay != Long.MAX_VALUE) {
                                host.nativeRefreshHandler.postDelayed(new DelayedUiRunnable(host, 10), TimeUnit.MINUTES.toMillis(delay));
                            }
                            break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                ModuleWebViewActivity activity = (ModuleWebViewActivity) this.target;
                String tag = ModuleWebViewActivity.TAG;
                activity.getClass();
                // "on_interstitial_ad_opened" maps to the preset index 3; any key not in this list
                // leaves the web view activity untouched.
                if (Arrays.asList(new String[]{"is_temporary_hide_ad", "on_interstitial_ad_opened", "on_interstitial_ad_closed", "on_interstitial_ad_failed"}).contains(key)) {
                    key.getClass();
                    switch (key) {
                        case "is_temporary_hide_ad":
                            index = 0;
                            break;
                        case "on_interstitial_ad_closed":
                            index = 1;
                            break;
                        case "on_interstitial_ad_failed":
                            index = 2;
                            break;
                        case "on_interstitial_ad_opened":
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        case 0:
                            // While ads may show, the banner held is detached and released, then
                            // the fullscreen banner is shown.
                            if (!ActivityUtils2.isTemporaryAdHidden(activity)) {
                                String bannerKey = RemoteConfig.getInstance().getString("default_banner_ads_fullscreen_module_webview");
                                activity.detachBanner();
                                activity.releaseBanner();
                                activity.showBanner(bannerKey, AdHostBase.isBannerEnabled(bannerKey));
                                break;
                            } else {
                                // While ads are hidden, banners are hidden now and a task is posted
                                // on the main looper after the reload delay.
                                activity.hideBanners();
                                long delayMs = NotifyUtils.getAdReloadDelay();
                                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 25), TimeUnit.MILLISECONDS.toMillis(delayMs));
                                break;
                            }
                        case 1:
                            // While the activity is exiting, the close is only followed by
                            // RefreshIndicatorRunnable 50 ms later on the main looper; the reload
                            // and the URL handling below are skipped.
                            if (activity.exiting) {
                                new Handler(Looper.getMainLooper()).postDelayed(new RefreshIndicatorRunnable(activity, 19), TimeUnit.MILLISECONDS.toMillis(50L));
                                break;
                            } else {
                                // The interstitial is reloaded first so that the showInterstitial
                                // call just below uses the new load.
                                activity.reloadInterstitial(activity.getInterstitialModuleKey());
                                if (!TextUtils.isEmpty(activity.pendingUrl)) {
                                    // The URL is read before showInterstitial and written back
                                    // when it returns true, so pendingUrl still holds it for the
                                    // next close event; when no ad shows, it is opened with
                                    // openDownload and cleared.
                                    String pendingUrl = activity.pendingUrl;
                                    if (activity.showInterstitial(activity, activity.getInterstitialModuleKey())) {
                                        activity.pendingUrl = pendingUrl;
                                        break;
                                    } else {
                                        ActionUtils.openDownload(activity, pendingUrl);
                                        activity.pendingUrl = null;
                                        break;
                                    }
                                } else {
                                    // A URL parked by WebDownloadListener while an ad was showing
                                    // is opened here and cleared, so it opens only once; with no
                                    // pending URL at all, the close leads to goBack(true).
                                    if (!TextUtils.isEmpty(activity.pendingDownloadUrl)) {
                                        ActionUtils.openDownload(activity, activity.pendingDownloadUrl);
                                        activity.pendingDownloadUrl = null;
                                        break;
                                    } else {
                                        activity.goBack(true);
                                        break;
                                    }
                                }
                            }
                        case 2:
                            // A failed interstitial only triggers a reload; pending URLs stay as
                            // they are until a later close event.
                            activity.reloadInterstitial(activity.getInterstitialModuleKey());
                            break;
                        case 3:
                            // An opened interstitial halts the page: an exiting activity loads
                            // "about:blank", otherwise the current load is stopped; a null webView
                            // skips both.
                            WebView webView = activity.webView;
                            if (webView != null) {
                                if (activity.exiting) {
                                    webView.loadUrl("about:blank");
                                    break;
                                } else {
                                    webView.stopLoading();
                                    break;
                                }
                            } else {
                                break;
                            }
                    }
                    break;
                }
                break;
            }
            case 2: {
                EntryListFragment fragment = (EntryListFragment) this.target;
                int tag = EntryListFragment.INIT_FLAG;
                // "scroll_entry_list_to_top" keeps the preset index 3 and so shares the f0(0)
                // branch with "pref_toolbar_clicked" (index 0).
                String[] keys = {"pref_toolbar_clicked", "scroll_entry_list_to_top", "on_interstitial_ad_opened", "on_interstitial_ad_closed"};
                // Events are ignored unless the fragment is added, shown and not being removed.
                if (fragment.isAdded() && !fragment.mHidden && !fragment.mRemoving && Arrays.asList(keys).contains(key)) {
                    key.getClass();
                    switch (key) {
                        case "pref_toolbar_clicked":
                            index = 0;
                            break;
                        case "on_interstitial_ad_closed":
                            index = 1;
                            break;
                        case "on_interstitial_ad_opened":
                            index = 2;
                            break;
                        case "scroll_entry_list_to_top":
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        case 0:
                        case 3:
                            // recyclerView can be null before the fragment's view exists, so f0 is
                            // only called on a list that is present.
                            RecyclerView recycler = fragment.recyclerView;
                            if (recycler != null) {
                                recycler.f0(0);
                                break;
                            } else {
                                break;
                            }
                        case 1:
                            BaseBundle extras = fragment.pendingExtras;
                            // Work is posted only when pendingExtras holds entries; a 0 ms post on
                            // the main looper runs after the current event has finished
                            // dispatching. This branch does not call setPendingRefresh, unlike
                            // kinds 4, 5, 6 and the default.
                            if (extras != null && !extras.isEmpty()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(fragment, 12), TimeUnit.MILLISECONDS.toMillis(0L));
                                break;
                            }
                            break;
                        case 2:
                            // The flag only records that an interstitial opened; this listener
                            // never reads it back.
                            fragment.interstitialOpened = true;
                            break;
                    }
                    break;
                }
                break;
            }
            case 3: {
                EntryDetailFragment page = (EntryDetailFragment) this.target;
                int tag = EntryDetailFragment.INIT_FLAG;
                page.getClass();
                // Either key re-runs refreshContent; the page has no isAdded or hidden check, so
                // it reacts in any lifecycle state.
                if (Arrays.asList(new String[]{"global_refresh", "entry_detail_font_size"}).contains(key)) {
                    key.getClass();
                    if (key.equals("global_refresh") || key.equals("entry_detail_font_size")) {
                        page.refreshContent();
                        break;
                    }
                }
                break;
            }
            case 4: {
                RecyclerPageFragment fragment2 = (RecyclerPageFragment) this.target;
                int tag = RecyclerPageFragment.INIT_FLAG;
                String[] keys = {"pref_toolbar_clicked", "on_interstitial_ad_closed"};
                // mHidden is not checked here or in kind 5, so an added fragment that is hidden
                // still reacts; kinds 2, 6 and the default also ignore hidden fragments.
                if (fragment2.isAdded() && !fragment2.mRemoving && Arrays.asList(keys).contains(key)) {
                    key.getClass();
                    if (!key.equals("pref_toolbar_clicked")) {
                        if (key.equals("on_interstitial_ad_closed")) {
                            BaseBundle extras = fragment2.pendingExtras;
                            if (extras != null && !extras.isEmpty()) {
                                // isAdded was checked above, so requireContext returns the
                                // attached context here; the pending-refresh flag is set before
                                // the runnable is posted.
                                ActivityUtils2.setPendingRefresh(fragment2.requireContext(), true);
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(fragment2, 17), TimeUnit.MILLISECONDS.toMillis(0L));
                                break;
                            }
                        }
                    } else {
                        RecyclerView recycler2 = fragment2.recyclerView;
                        if (recycler2 != null) {
                            // Calls f0(0) on the page's list when the toolbar is clicked and the
                            // list exists.
                            recycler2.f0(0);
                            break;
                        }
                    }
                }
                break;
            }
            case 5: {
                ScrollPageFragment fragment3 = (ScrollPageFragment) this.target;
                int tag = ScrollPageFragment.INIT_FLAG;
                String[] keys = {"pref_toolbar_clicked", "on_interstitial_ad_closed"};
                if (fragment3.isAdded() && !fragment3.mRemoving && Arrays.asList(keys).contains(key)) {
                    key.getClass();
                    if (!key.equals("pref_toolbar_clicked")) {
                        if (key.equals("on_interstitial_ad_closed")) {
                            BaseBundle extras = fragment3.pendingExtras;
                            if (extras != null && !extras.isEmpty()) {
                                // Same order as kind 4: set the pending-refresh flag, then post
                                // FeedUiRunnable at 0 ms on the main looper so it runs after this
                                // event.
                                ActivityUtils2.setPendingRefresh(fragment3.requireContext(), true);
                                new Handler(Looper.getMainLooper()).postDelayed(new FeedUiRunnable(fragment3, 23), TimeUnit.MILLISECONDS.toMillis(0L));
                                break;
                            }
                        }
                    } else {
                        RecyclerView recycler3 = fragment3.recyclerView;
                        if (recycler3 != null) {
                            recycler3.f0(0);
                            break;
                        }
                    }
                }
                break;
            }
            case 6: {
                TabbedListFragment fragment4 = (TabbedListFragment) this.target;
                int tag = TabbedListFragment.INIT_FLAG;
                String[] keys = {"pref_toolbar_clicked", "on_interstitial_ad_closed"};
                // Apart from the mHidden check, the key handling is the same as in kinds 4 and 5;
                // the deferred work is a CallbackTask.
                if (fragment4.isAdded() && !fragment4.mHidden && !fragment4.mRemoving && Arrays.asList(keys).contains(key)) {
                    key.getClass();
                    if (!key.equals("pref_toolbar_clicked")) {
                        if (key.equals("on_interstitial_ad_closed")) {
                            BaseBundle extras = fragment4.pendingExtras;
                            if (extras != null && !extras.isEmpty()) {
                                ActivityUtils2.setPendingRefresh(fragment4.requireContext(), true);
                                new Handler(Looper.getMainLooper()).postDelayed(new CallbackTask(fragment4, 5), TimeUnit.MILLISECONDS.toMillis(0L));
                                break;
                            }
                        }
                    } else {
                        RecyclerView recycler4 = fragment4.recyclerView;
                        if (recycler4 != null) {
                            recycler4.f0(0);
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                ContentPageFragment fragment5 = (ContentPageFragment) this.target;
                int tag = ContentPageFragment.INIT_FLAG;
                String[] keys = {"on_interstitial_ad_closed"};
                // Only "on_interstitial_ad_closed" is handled;
                // "on_interstitial_ad_closed".equals(key) puts the literal first, so a null key
                // simply yields false.
                if (fragment5.isAdded() && !fragment5.mHidden && !fragment5.mRemoving && Arrays.asList(keys).contains(key) && "on_interstitial_ad_closed".equals(key)) {
                    BaseBundle extras = fragment5.pendingExtras;
                    if (extras != null && !extras.isEmpty()) {
                        // Marks the pending refresh and defers WorkUiRunnable, and only when
                        // pendingExtras is non-empty; with empty or null extras the close event
                        // does nothing.
                        ActivityUtils2.setPendingRefresh(fragment5.requireContext(), true);
                        new Handler(Looper.getMainLooper()).postDelayed(new WorkUiRunnable(fragment5, 28), TimeUnit.MILLISECONDS.toMillis(0L));
                        break;
                    }
                }
                break;
            }
        }
    }

    public PrefChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
