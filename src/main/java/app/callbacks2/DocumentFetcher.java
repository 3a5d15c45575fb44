package app.callbacks2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;

import com.zambianmusicc.app.service.Http;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** Fetches web pages (with the web view's cookies) and parses them for the article screens. */
public final class DocumentFetcher {
    private static final DocumentFetcher INSTANCE = new DocumentFetcher();

    private DocumentFetcher() {
    }

    public static DocumentFetcher getInstance() {
        return INSTANCE;
    }

    /** Fetches url (cookies may be null) and parses it; a failed fetch throws UncheckedIOException. */
    public Document fetch(String url, String cookies) {
        try {
            return Jsoup.parse(Http.get(url, cookies == null ? null : Collections.singletonMap("Cookie", cookies)), url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
