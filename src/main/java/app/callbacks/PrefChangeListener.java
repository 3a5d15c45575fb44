/*
 * Routes SharedPreferences change events to one of seven owners, chosen by the kind code given at
 * construction. Each branch casts the owner to the type it expects and checks the key against its
 * own list, ignoring all other keys. A matching key either acts at once or posts a delayed
 * Runnable to the main looper. The keys act as signals for ad events and a few UI actions. An
 * interstitial closing can resume a pending action. Rewarded and native ad events pause or resume
 * a player. is_temporary_hide_ad refreshes the ad area now or schedules a later step.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.ActionRunnable;
import androidx.activity.ListUiRunnable;

import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;

import app.ui.BaseListFragment;
import app.ui.DetailActivity;

import player.PlayerDialog;

import panels.MenuHolder;

import app.feed.CallbackTask;
import app.feed.RefreshableFragment;
import settings.SettingsFragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityUtils2;
import util.AdConfig;
import util.NotifyUtils;

// Forwards preference changes to the screen selected by kind.
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Values 0 to 5 select specific owner types; any other value treats the owner as a
     * SettingsFragment.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the owner first and the kind second, the reverse of BackgroundTask's constructor
     * order.
     */
    public PrefChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (this.kind) {
            case 0:
                EntryDetailActivity entryActivity = (EntryDetailActivity) this.target;
                // Checking the list before switching also guards against a null key.
                // contains(null) returns false here, while a switch on a null String would throw
                // NullPointerException.
                List<String> locKeys = Arrays.asList(new String[]{"on_interstitial_ad_closed"});
                if (locKeys.contains(key)) {
                    switch (key) {
                        case "on_interstitial_ad_closed":
                            // Acts only if the activity has set continueAfterAd. It then posts an
                            // ActionRunnable built with code 20 to run 50 ms later on the main
                            // thread.
                            if (!entryActivity.continueAfterAd) {
                                return;
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(entryActivity, 20), TimeUnit.MILLISECONDS.toMillis(50));
                            break;
                    }
                }
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) this.target;
                List<String> locKeys2 = Arrays.asList(new String[]{"on_rewarded_ad_opened", "on_rewarded_ad_closed",
                        "on_native_ad_clicked", "on_native_ad_enter_fullscreen", "on_native_ad_exit_fullscreen",
                        "is_temporary_hide_ad"});
                if (locKeys2.contains(key)) {
                    switch (key) {
                        // Closing events restore playback to the activity's resumePlayback value.
                        // The opening and click events below pass false instead. With no player,
                        // the event is dropped.
                        case "on_rewarded_ad_closed":
                        case "on_native_ad_exit_fullscreen":
                            if (detailActivity.player != null) {
                                detailActivity.player.u0(detailActivity.resumePlayback);
                                return;
                            }
                            return;
                        case "on_rewarded_ad_opened":
                        case "on_native_ad_enter_fullscreen":
                        case "on_native_ad_clicked":
                            if (detailActivity.player != null) {
                                detailActivity.player.u0(false);
                                return;
                            }
                            return;
                        case "is_temporary_hide_ad":
                            // While ads are still temporarily hidden, the visibility is refreshed
                            // at once. Otherwise an ActionRunnable with code 22 is posted after
                            // the delay from AdConfig.
                            if (ActivityUtils2.isAdTemporarilyHidden(detailActivity)) {
                                detailActivity.refreshAdVisibility();
                                return;
                            }
                            long delay = AdConfig.getAdHideDelay();
                            // TimeUnit.MILLISECONDS.toMillis returns its input unchanged, so the
                            // configured delay is read as milliseconds; for example, 300 gives a
                            // 300 ms wait.
                            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(detailActivity, 22), TimeUnit.MILLISECONDS.toMillis(delay));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 2:
                BaseListFragment listFragment = (BaseListFragment) this.target;
                List<String> locKeys3 = Arrays.asList(new String[]{"is_temporary_hide_ad"});
                if (locKeys3.contains(key)) {
                    switch (key) {
                        case "is_temporary_hide_ad":
                            // Uses the same now-or-later pattern as the detail activity, but the
                            // delayed step is a ListUiRunnable with code 15.
                            if (ActivityUtils2.isAdTemporarilyHidden(listFragment)) {
                                listFragment.refreshAdVisibility();
                                return;
                            }
                            long delay2 = AdConfig.getAdHideDelay();
                            new Handler(Looper.getMainLooper()).postDelayed(new ListUiRunnable(listFragment, 15), TimeUnit.MILLISECONDS.toMillis(delay2));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 3:
                MenuHolder menuHolder = (MenuHolder) this.target;
                List<String> locKeys4 = Arrays.asList(new String[]{"global_refresh", "entry_detail_font_size",
                        "on_interstitial_ad_opened", "on_interstitial_ad_closed"});
                if (locKeys4.contains(key)) {
                    switch (key) {
                        case "on_interstitial_ad_closed":
                            // A pending URL takes priority over the notice. The notice is shown
                            // only when no URL is pending, and it is set to null afterwards so it
                            // appears once.
                            if (!TextUtils.isEmpty(menuHolder.pendingUrl)) {
                                menuHolder.openPendingUrl(menuHolder.pendingUrl);
                                return;
                            } else {
                                if (!TextUtils.isEmpty(menuHolder.pendingNotice)) {
                                    NotifyUtils.show(menuHolder.requireActivity(), menuHolder.pendingNotice);
                                    menuHolder.pendingNotice = null;
                                    return;
                                }
                                return;
                            }
                        case "on_interstitial_ad_opened":
                            // There is no return here, so an opened interstitial sets the flag and
                            // then falls through to refreshContent, as the global refresh and font
                            // size keys do.
                            menuHolder.interstitialOpened = true;
                        case "global_refresh":
                        case "entry_detail_font_size":
                            menuHolder.refreshContent();
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 4:
                PlayerDialog playerDialog = (PlayerDialog) this.target;
                final String[] strArr = {"has_premium"};
                // Every key is ignored unless the dialog is added and not being removed.
                if (playerDialog.isAdded() && !playerDialog.mRemoving) {
                    final List<String> locKeys5 = Arrays.asList(strArr);
                    if (locKeys5.contains(key)) {
                        switch (key) {
                            case "has_premium":
                                final Context ctx = playerDialog.requireContext();
                                // Acts only when hasPremium reports true for the dialog's context;
                                // a change that leaves premium off does nothing.
                                if (ActivityUtils2.hasPremium(ctx)) {
                                    playerDialog.p0().dismiss();
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            case 5:
                RefreshableFragment refreshable = (RefreshableFragment) this.target;
                List<String> locKeys6 = Arrays.asList(new String[]{"is_temporary_hide_ad", "refresh_native_ad"});
                if (locKeys6.contains(key)) {
                    switch (key) {
                        // refresh_native_ad reloads without conditions. The hide key follows the
                        // same now-or-later pattern as above, with CallbackTask code 0 as the
                        // delayed step.
                        case "refresh_native_ad":
                            refreshable.refreshNativeAd();
                            return;
                        case "is_temporary_hide_ad":
                            if (ActivityUtils2.isAdTemporarilyHidden(refreshable.requireContext())) {
                                refreshable.updateAdVisibility();
                                return;
                            }
                            long delay3 = AdConfig.getAdHideDelay();
                            new Handler(Looper.getMainLooper()).postDelayed(new CallbackTask(refreshable, 0), TimeUnit.MILLISECONDS.toMillis(delay3));
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                SettingsFragment settings = (SettingsFragment) this.target;
                final String[] strArr2 = {"pref_toolbar_clicked", "on_interstitial_ad_closed"};
                // Every key is ignored unless the fragment is added, shown and not being removed.
                if (settings.isAdded() && !settings.mHidden && !settings.mRemoving) {
                    final List<String> locKeys7 = Arrays.asList(strArr2);
                    if (locKeys7.contains(key)) {
                        switch (key) {
                            case "on_interstitial_ad_closed":
                                // Requires non-empty pendingArgs. It sets the pending-after-ad
                                // flag, then posts CallbackTask code 2 with zero delay, so the
                                // work runs on a later main-loop pass instead of inside this
                                // callback.
                                if (settings.pendingArgs != null && !settings.pendingArgs.isEmpty()) {
                                    ActivityUtils2.setPendingAfterAd(settings.requireContext(), true);
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.postDelayed(new CallbackTask(settings, 2), TimeUnit.MILLISECONDS.toMillis(0));
                                    return;
                                }
                                return;
                        case "pref_toolbar_clicked":
                                // Ignored while recyclerView is null; otherwise 0 is passed to f0.
                                if (settings.recyclerView != null) {
                                    settings.recyclerView.f0(0);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
