// Stands in for a minified Kotlin helper: puts one more value in a map and builds work Data of it.
package a0;

import androidx.work.Data;

import java.util.Map;

public final class c_2 {
    private c_2() {
    }

    /** map[key] = value, then Data holding the entries of data. */
    public static Data i(Map<String, Object> map, String key, Object value, Map<String, Object> data) {
        map.put(key, value);
        Data result = new Data(data);
        Data.e(result);
        return result;
    }
}
