package com.zambianmusicc.app.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import http.HttpResponse;
import http.HttpResponseBody;

/** The workers' HTTP calls: GETs through the JDK's HttpURLConnection. */
public final class Http {
    private Http() {
    }

    /** Fetches url with the given extra headers (may be null); a non-2xx status throws IOException. */
    public static String get(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return read(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Opens url and returns the response with its body unread (the caller closes it). headerLines
     * are "Name: value" lines; the timeouts are in seconds.
     */
    public static HttpResponse open(String url, List<String> headerLines, long connectTimeout, long readTimeout)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout((int) (connectTimeout * 1000));
        connection.setReadTimeout((int) (readTimeout * 1000));
        if (headerLines != null) {
            for (String line : headerLines) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    connection.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpResponse(status, new HttpResponseBody(in != null ? in : new java.io.ByteArrayInputStream(new byte[0])));
    }

    /** Reads the stream to its end as UTF-8. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
