// Stand-in for Google data transport's minified CCT backend: a holds the body encoder and g the
// read timeout; a_2 is one upload request and b_3 its outcome. The upload itself is done by the
// app's CallbackDispatcher (kind 7) with the JDK's HttpURLConnection.
package c7;

import java.net.URL;
import com.google.firebase.encoders.DataEncoder;

public final class b_2 {
    public final DataEncoder a;
    public final int g;

    public b_2(DataEncoder encoder, int readTimeoutMillis) {
        this.a = encoder;
        this.g = readTimeoutMillis;
    }

    /** One upload: the URL, the body to encode and the optional API key. */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** The outcome: HTTP status, redirect URL (or null) and the server's wait before the next call. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int status, URL redirect, long nextRequestWait) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestWait;
        }
    }
}
