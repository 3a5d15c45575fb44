package util;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.ArrayList;
import java.util.List;

import config.RemoteConfig;

/** Which ad network and unit each slot uses, read from RemoteConfig, plus the browser settings. */
public final class AdConfig {
    private static volatile String userAgent;

    private AdConfig() {
    }

    /** Prepares what the ad and feed code reads later (the user agent), off the main thread. */
    public static void initialize(Context context) {
        getUserAgent(context);
    }

    /** The user agent sent with page fetches (the system WebView's, else the JVM's http.agent). */
    public static String getUserAgent(Context context) {
        String ua = userAgent;
        if (ua == null) {
            try {
                ua = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                ua = null;
            }
            if (ua == null || ua.isEmpty()) {
                ua = System.getProperty("http.agent", "Mozilla/5.0 (Linux; Android)");
            }
            userAgent = ua;
        }
        return ua;
    }

    /** Feed entries containing one of these words are skipped (comma-separated setting). */
    public static List<String> getBlockedKeywords() {
        List<String> words = new ArrayList<>();
        for (String w : RemoteConfig.getInstance().getString("blocked_keywords").split(",")) {
            if (!w.trim().isEmpty()) {
                words.add(w.trim());
            }
        }
        return words;
    }

    /** Delay before hidden ads show again, in milliseconds. */
    public static long getAdHideDelay() {
        return RemoteConfig.getInstance().getLong("ad_hide_delay_millis");
    }

    /** Links open in the in-app browser rather than an external one. */
    public static boolean useInAppBrowser() {
        return RemoteConfig.getInstance().getBoolean("is_use_in_app_browser");
    }

    public static String defaultBanner() {
        return RemoteConfig.getInstance().getString("default_banner_ads");
    }

    /** "native", "rectangle" or anything else (no ad) for the related lists. */
    public static String getAdType() {
        return RemoteConfig.getInstance().getString("default_ad_type_related");
    }

    public static String getNativeNetwork() {
        return RemoteConfig.getInstance().getString("default_native_ads_related");
    }

    public static String getExoNativeNetwork() {
        return RemoteConfig.getInstance().getString("default_native_ads_related_exo");
    }

    public static String getRectangleNetwork() {
        return RemoteConfig.getInstance().getString("default_banner_ads_rectangle_related");
    }

    public static String getExoRectangleNetwork() {
        return RemoteConfig.getInstance().getString("default_banner_ads_rectangle_related_exo");
    }

    public static String getAdmobNativeId() {
        return RemoteConfig.getInstance().getString("admob_native_id");
    }

    public static String getFacebookNativeId() {
        return RemoteConfig.getInstance().getString("facebook_native_id");
    }

    public static String getAdmobRectangleId() {
        return RemoteConfig.getInstance().getString("admob_rectangle_id");
    }

    public static String getFacebookRectangleId() {
        return RemoteConfig.getInstance().getString("facebook_rectangle_id");
    }

    public static String getIronSourceRectangleId() {
        return RemoteConfig.getInstance().getString("ironSource_rectangle_id");
    }
}
