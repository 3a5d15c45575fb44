// Stands in for the minified map helper that the search screens call: f(key, value) gives a
// mutable one-entry HashMap (the worker's input data).
package a;

import java.util.HashMap;

public final class b_2 {
    public static HashMap f(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
