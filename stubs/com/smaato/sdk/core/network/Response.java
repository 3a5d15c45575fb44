// Stand-in for Smaato's network Response: an open HTTP response (JDK HttpURLConnection).
package com.smaato.sdk.core.network;

import java.io.Closeable;
import java.net.HttpURLConnection;

public final class Response implements Closeable {
    private final HttpURLConnection connection;

    Response(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
