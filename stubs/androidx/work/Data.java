// Stands in for WorkManager's Data: the key/value input and output of a worker.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    /** The largest serialized size WorkManager accepts. */
    public static final int MAX_DATA_BYTES = 10 * 1024;
    /** No values. */
    public static final Data EMPTY = new Data(Collections.<String, Object>emptyMap());

    private final HashMap<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    /** Serializes data, failing when it is larger than WorkManager allows (toByteArrayInternal). */
    public static byte[] e(Data data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(data.values);
            out.close();
            if (bytes.size() > MAX_DATA_BYTES) {
                throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Data could not be serialized", e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object v = values.get(key);
        // Unlike WorkManager's getLong, which gives the default for anything but a Long, this stub
        // also widens a stored Integer, so putting 5 and reading it as a long gives 5L here.
        return v instanceof Long || v instanceof Integer ? ((Number) v).longValue() : defaultValue;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
