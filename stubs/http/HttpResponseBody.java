// Stand-in for the HTTP library's response body (OkHttp's ResponseBody under a local name):
// the body's bytes as a JDK InputStream.
package http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class HttpResponseBody implements Closeable {
    private final InputStream source;

    public HttpResponseBody(InputStream source) {
        this.source = source;
    }

    /** The body's bytes, read once. */
    public InputStream source() {
        return source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
