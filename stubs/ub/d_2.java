// Stand-in for Firebase Remote Config's minified FirebaseRemoteConfig. Nothing is fetched from a
// server: values are the app's own defaults (config.RemoteConfig).
package ub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

public final class d_2 {
    private static d_2 instance;

    /** A/B testing, fed with the experiments of activated configs. */
    public final FirebaseABTesting b = new FirebaseABTesting();
    /** The activated configs. */
    public final ConfigCacheClient d = new ConfigCacheClient();

    public static synchronized d_2 d() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** The string value of key; "" when there is none. */
    public String f(String key) {
        return config.RemoteConfig.getInstance().getString(key);
    }

    /** Turns the experiments JSON array into one string map per experiment. */
    public static List<Map<String, String>> i(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int n = 0; n < experiments.length(); n++) {
            JSONObject o = experiments.getJSONObject(n);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, o.getString(k));
            }
            list.add(map);
        }
        return list;
    }
}
