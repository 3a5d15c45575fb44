package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.ServerSettings;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings: the app's own defaults below, over which activate() lays the values
 * that fetch() got from the server ({api_base_url}/config, a JSON object of key to value); keys
 * neither served nor defaulted read as "", 0 or false.
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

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

    /** Fetches the served values in the background; the task fails when the server can't be read. */
    public Task<Void> fetch(Context context) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        String url = ServerSettings.baseUrl(context) + "/config";
        new Thread(() -> {
            try {
                JSONObject served = new JSONObject(Http.get(url, null));
                synchronized (fetched) {
                    for (java.util.Iterator<String> keys = served.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        fetched.put(key, String.valueOf(served.get(key)));
                    }
                }
                done.setResult(null);
            } catch (Exception e) {
                done.setException(e);
            }
        }).start();
        return done.getTask();
    }

    /** Makes the fetched values current; the task tells whether there were any. */
    public Task<Boolean> activate() {
        synchronized (fetched) {
            boolean any = !fetched.isEmpty();
            values.putAll(fetched);
            fetched.clear();
            return Tasks.forResult(any);
        }
    }
}
