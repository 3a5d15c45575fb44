package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one HTTP client, built from a bundle: "headers" (lines "Name: value"),
 * "connection_timeout" and "read_timeout" in seconds.
 */
public final class HttpClients {
    public final List<String> headers;
    public final long connectTimeoutSeconds;
    public final long readTimeoutSeconds;

    private HttpClients(List<String> headers, long connectTimeoutSeconds, long readTimeoutSeconds) {
        this.headers = headers;
        this.connectTimeoutSeconds = connectTimeoutSeconds;
        this.readTimeoutSeconds = readTimeoutSeconds;
    }

    public static HttpClients create(Bundle settings) {
        List<String> headers = settings.getStringArrayList("headers");
        return new HttpClients(headers == null ? new ArrayList<>() : headers,
                settings.getLong("connection_timeout", 15), settings.getLong("read_timeout", 20));
    }
}
