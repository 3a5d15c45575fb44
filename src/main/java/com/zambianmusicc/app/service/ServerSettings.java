package com.zambianmusicc.app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zambianmusicc.app.R;
import androidx.preference.PreferenceManager;

/**
 * Where the workers fetch from and the paging state they keep, in the default shared preferences:
 * "api_base_url" (the server; default R.string.api_base_url), and the page keys that
 * util.ActivityUtils2 reads: "mub_next_page_token"/"mub_current_page" + module id,
 * "related_next_page_token"/"related_current_page", "kind_page_token" + id, "search_page_token".
 */
public final class ServerSettings {
    private ServerSettings() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The server's base address, without a trailing slash. */
    public static String baseUrl(Context context) {
        String url = prefs(context).getString("api_base_url", null);
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getPage(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    /** Stores a page token (null is stored as "", meaning no further page). */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value == null ? "" : value).commit();
    }

    public static void putPage(Context context, String key, int page) {
        prefs(context).edit().putInt(key, page).commit();
    }

    /** Sets or clears a running flag (e.g. "current_mub_page_loading" + id). */
    public static void putFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
