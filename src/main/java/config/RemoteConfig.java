package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings. Nothing is fetched from a network: every value is the app's own
 * default below; keys without a default read as "", 0 or false.
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    private RemoteConfig() {
        // Ad units and networks are empty: no ad network is configured.
        values.put("native_ad_auto_refresh_delay_minutes", "0");
        values.put("ad_reload_delay_millis", "2000");
        values.put("ad_hide_delay_millis", "1000");
        values.put("is_enable_back_interstitial", "false");
        values.put("is_enable_resume_interstitial", "false");
        values.put("is_use_in_app_browser", "true");
        values.put("is_enable_muv_module", "true");
        values.put("blocked_keywords", "");
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return "true".equalsIgnoreCase(getString(key).trim());
    }

    /** Activates fetched values; nothing is ever fetched, so the task completes with false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }
}
