// Stand-in for Google data transport's minified LogResponse: the upload server's JSON reply,
// of which a is the requested wait before the next upload ("nextRequestWaitMillis").
package d7;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class n_2 {
    public final long a;

    public n_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    /** Parses the reply; a missing field reads as 0. */
    public static n_2 a(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) != -1; ) {
            sb.append(buf, 0, n);
        }
        try {
            return new n_2(new JSONObject(sb.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException("Malformed upload response", e);
        }
    }
}
