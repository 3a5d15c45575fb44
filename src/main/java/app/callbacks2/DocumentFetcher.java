package app.callbacks2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import html.ArticleEntity;

/** Fetches web pages (with the web view's cookies) and parses them for the article screens. */
public final class DocumentFetcher {
    private static final DocumentFetcher INSTANCE = new DocumentFetcher();

    private DocumentFetcher() {
    }

    public static DocumentFetcher getInstance() {
        return INSTANCE;
    }

    /** Fetches url (cookies may be null) and parses it; a failed fetch throws UncheckedIOException. */
    public ArticleEntity fetch(String url, String cookies) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                if (cookies != null) connection.setRequestProperty("Cookie", cookies);
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) throw new IOException("HTTP " + status + " for " + url);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    return new ArticleEntity(out.toString(StandardCharsets.UTF_8.name()), url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
