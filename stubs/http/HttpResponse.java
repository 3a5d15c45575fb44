// Stand-in for the HTTP library's response (OkHttp's Response under a local name): status code
// and body.
package http;

public class HttpResponse {
    public final int code;
    public final HttpResponseBody body;

    public HttpResponse(int code, HttpResponseBody body) {
        this.code = code;
        this.body = body;
    }

    /** Whether the status is 2xx. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
