// Stand-in for Google data transport's LogResponse: the upload server's JSON reply,
// of which a is the requested wait before the next upload ("nextRequestWaitMillis").
package com.google.android.datatransport.cct.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long a;

    public LogResponse(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    /** Parses the reply; a missing field reads as 0. */
    public static LogResponse a(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) != -1; ) {
            sb.append(buf, 0, n);
        }
        try {
            return new LogResponse(new JSONObject(sb.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException("Malformed upload response", e);
        }
    }
}
