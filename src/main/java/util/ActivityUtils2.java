package util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

/**
 * The app's settings and state flags, kept in the default shared preferences. Keys:
 * "has_premium" (read only here), "is_temporary_hide_ad" (ads hidden while a player is fullscreen),
 * "is_youtube_searching" and "is_youtube_searching" + id, "kind_page_token" + id,
 * "search_page_token", "current_mub_page_loading" + module id, "mub_next_page_token" + module id,
 * "mub_current_page" + module id, "related_next_page_token", "related_current_page",
 * "is_video_completed", "is_load_failed", "is_pending_refresh",
 * "is_pending_after_ad", "is_filter_disabled", "is_player_embedded", "item_position" + id,
 * "list_position" + id. Event keys ("on_interstitial_ad_loaded", "on_interstitial_ad_failed",
 * "pref_toolbar_clicked") flip a boolean so that preference listeners see a change.
 */
public final class ActivityUtils2 {
    private ActivityUtils2() {
    }

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Fires a preference event: the key's boolean flips, so listeners are called. */
    public static void notifyEvent(Context context, String key) {
        SharedPreferences p = prefs(context);
        p.edit().putBoolean(key, !p.getBoolean(key, false)).apply();
    }

    // Premium and ads

    public static boolean hasPremium(Context context) {
        return prefs(context).getBoolean("has_premium", false);
    }

    /** Ads are off for premium users. */
    public static boolean adsDisabled(Context context) {
        return hasPremium(context);
    }

    /** No ad shows for premium users or while ads are temporarily hidden. */
    public static boolean shouldHideAds(Context context) {
        return hasPremium(context) || isAdTemporarilyHidden(context);
    }

    public static boolean isAdTemporarilyHidden(Context context) {
        return prefs(context).getBoolean("is_temporary_hide_ad", false);
    }

    /** Same check for a fragment, through its activity. */
    public static boolean isAdTemporarilyHidden(Fragment fragment) {
        return isAdTemporarilyHidden(fragment.getActivity());
    }

    public static boolean isTemporaryAdHidden(Context context) {
        return isAdTemporarilyHidden(context);
    }

    /** Records the fullscreen state: ads are hidden while a player is fullscreen. */
    public static void applyFullscreen(Activity activity, boolean fullscreen) {
        putBoolean(activity, "is_temporary_hide_ad", fullscreen);
    }

    /** Same as applyFullscreen (name some callers use). */
    public static void updateFullscreen(Activity activity, boolean fullscreen) {
        applyFullscreen(activity, fullscreen);
    }

    public static void onInterstitialLoaded(Context context) {
        notifyEvent(context, "on_interstitial_ad_loaded");
    }

    public static void onInterstitialFailed(Context context) {
        notifyEvent(context, "on_interstitial_ad_failed");
    }

    // Screens

    /** The main screen's toolbar action: lists listening for "pref_toolbar_clicked" scroll to top. */
    public static void handleMainAction(Activity activity) {
        notifyEvent(activity, "pref_toolbar_clicked");
    }

    /** Whether posts play in the embedded player instead of the player dialog. */
    public static boolean isPlayerEmbedded(Context context) {
        return prefs(context).getBoolean("is_player_embedded", false);
    }

    /** Whether the feed keyword filter is turned off. */
    public static boolean isFilterDisabled(Context context) {
        return prefs(context).getBoolean("is_filter_disabled", false);
    }

    public static void markVideoCompleted(Context context, boolean completed) {
        putBoolean(context, "is_video_completed", completed);
    }

    public static void markWorkFinished(Context context, int kind, boolean finished) {
        setMubPageLoading(context, kind, !finished);
    }

    public static void setLoadFailed(Context context, boolean failed) {
        putBoolean(context, "is_load_failed", failed);
    }

    public static void setPendingRefresh(Context context, boolean pending) {
        putBoolean(context, "is_pending_refresh", pending);
    }

    public static void setPendingAfterAd(Context context, boolean pending) {
        putBoolean(context, "is_pending_after_ad", pending);
    }

    public static void saveItemPosition(Context context, int itemId, int position) {
        prefs(context).edit().putInt("item_position" + itemId, position).apply();
    }

    public static void saveListPosition(Context context, int listId, int position) {
        prefs(context).edit().putInt("list_position" + listId, position).apply();
    }

    // Network callbacks

    public static void registerCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        registerNetworkCallback(context, callback);
    }

    public static void unregisterCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        unregisterNetworkCallback(context, callback);
    }

    /** Registers the callback for default-network changes (ignored when already registered). */
    public static void registerNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        try {
            connectivity(context).registerDefaultNetworkCallback(callback);
        } catch (RuntimeException ignored) {
            // Already registered.
        }
    }

    /** Unregisters the callback (ignored when it is not registered). */
    public static void unregisterNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        try {
            connectivity(context).unregisterNetworkCallback(callback);
        } catch (RuntimeException ignored) {
            // Not registered.
        }
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // YouTube paging

    public static String getKindPageToken(Context context, int id) {
        return prefs(context).getString("kind_page_token" + id, "");
    }

    public static String getSearchPageToken(Context context) {
        return prefs(context).getString("search_page_token", "");
    }

    /** Marks a load for this id as running (the workers clear it when done). */
    public static void setKindSearching(Context context, int id, boolean searching) {
        putBoolean(context, "is_youtube_searching" + id, searching);
    }

    public static void setSearching(Context context, boolean searching) {
        putBoolean(context, "is_youtube_searching", searching);
    }

    /** Before a refresh: forgets every page token and running flag, so loads start at page one. */
    public static void prepareYoutubeRefresh(Context context) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit();
        for (String key : p.getAll().keySet()) {
            if (key.startsWith("kind_page_token") || key.startsWith("is_youtube_searching")
                    || key.equals("search_page_token")) {
                e.remove(key);
            }
        }
        e.apply();
    }

    // Module (mub) and related paging

    public static String getMubNextPageToken(Context context, int moduleId) {
        return prefs(context).getString("mub_next_page_token" + moduleId, "");
    }

    public static int getMubCurrentPage(Context context, int moduleId) {
        return prefs(context).getInt("mub_current_page" + moduleId, 1);
    }

    /** Marks a page load for this module as running (the worker clears it when done, and the module screen once it sees the work finished). */
    public static void setMubPageLoading(Context context, int moduleId, boolean loading) {
        putBoolean(context, "current_mub_page_loading" + moduleId, loading);
    }

    public static void setRelatedNextPageToken(Context context, String token) {
        prefs(context).edit().putString("related_next_page_token", token).apply();
    }

    public static void setRelatedCurrentPage(Context context, int page) {
        prefs(context).edit().putInt("related_current_page", page).apply();
    }
}
