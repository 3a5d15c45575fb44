// Stand-in for Smaato's minified network call: one HTTP request made with the JDK's
// HttpURLConnection (a POST when there is a body, else a GET).
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class f_2 {
    public final URL url;
    public final Request.Body body;

    public f_2(URL url, Request.Body body) {
        this.url = url;
        this.body = body;
    }

    public Response call() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                body.writeTo(out);
            }
        }
        conn.getResponseCode();
        return new Response(conn);
    }
}
