// Stand-in for OkHttp's minified Response: the same as http.HttpResponse (status code and body).
package lh;

import http.HttpResponse;
import http.HttpResponseBody;

public final class a0_2 extends HttpResponse {
    public a0_2(int code, HttpResponseBody body) {
        super(code, body);
    }
}
