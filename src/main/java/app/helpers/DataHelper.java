package app.helpers;

import androidx.work.Data;

import java.util.Map;

/** Builds work input data. */
public final class DataHelper {
    private DataHelper() {
    }

    /** Puts key/value into map, then builds (and checks) the Data holding values. */
    public static Data putAndBuild(Map<String, Object> map, String key, Object value, Map<String, Object> values) {
        map.put(key, value);
        Data data = new Data(values);
        Data.e(data);
        return data;
    }
}
