// Stands in for the remote servers the workers fetch from (feeds, article pages, the posts API,
// the video search API): a small local HTTP server (JDK com.sun.net.httpserver) on the loopback
// interface, serving the data it is given, with paging.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the remote servers the app's workers fetch from: the RSS feeds and article pages,
 * the posts API (Blogger-style JSON: {"items":[...],"nextPageToken":"..."}) and the video search
 * API (YouTube Data API-style JSON in the same envelope). It serves, on the loopback interface
 * only, the data it is given: fixed bodies with {@link #page} and paged JSON lists with
 * {@link #items}. The app's base URLs are settings that tests point at {@link #baseUrl()}.
 */
public final class LocalServer {
    private final HttpServer server;
    private final Map<String, String[]> pages = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> lists = new ConcurrentHashMap<>();
    /** Path and query of every request served, in order, so a test can see what was asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of the loopback interface. */
    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalServer local = new LocalServer(http);
        http.createContext("/", local::handle);
        http.start();
        return local;
    }

    /** "http://host:port" with no trailing slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves body with this status and content type at path (an RSS feed, an HTML page, an error). */
    public void page(String path, int status, String contentType, String body) {
        pages.put(path, new String[]{String.valueOf(status), contentType, body});
    }

    /**
     * Serves the JSON objects at path as a paged list. A request reads one page: "pageToken" (the
     * start index a previous page gave as nextPageToken) or "page" (1-based) picks it, "maxResults"
     * or "per_page" sizes it (10 by default); "q" keeps the items whose text contains it and
     * "labels" the items whose "labels" array holds it, ignoring case.
     */
    public void items(String path, List<String> jsonObjects) {
        List<JSONObject> parsed = new ArrayList<>();
        for (String json : jsonObjects) {
            try {
                parsed.add(new JSONObject(json));
            } catch (Exception e) {
                throw new IllegalArgumentException("not a JSON object: " + json, e);
            }
        }
        lists.put(path, parsed);
    }

    /**
     * Serves a data set, a JSON object of path to what it serves there: an array is a paged list
     * ({@link #items}), an object a JSON body, a string a page (an RSS feed where the path ends in
     * ".xml", else HTML). "{base}" in it stands for {@link #baseUrl()}.
     */
    public void serve(String json) throws Exception {
        JSONObject all = new JSONObject(json.replace("{base}", baseUrl()));
        for (java.util.Iterator<String> paths = all.keys(); paths.hasNext(); ) {
            String path = paths.next();
            Object value = all.get(path);
            if (value instanceof JSONArray) {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(((JSONArray) value).getJSONObject(i));
                lists.put(path, list);
            } else {
                page(path, 200, value instanceof JSONObject ? "application/json" : path.endsWith(".xml")
                        ? "application/rss+xml" : "text/html", value.toString());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        try {
            String[] fixed = pages.get(path);
            List<JSONObject> list = lists.get(path);
            if (fixed != null) {
                send(exchange, Integer.parseInt(fixed[0]), fixed[1], fixed[2]);
            } else if (list != null) {
                send(exchange, 200, "application/json; charset=utf-8", pageOf(list, params(query)));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private static String pageOf(List<JSONObject> all, Map<String, String> params) throws Exception {
        String q = params.get("q");
        String label = params.get("labels");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject item : all) {
            if (q != null && !q.isEmpty()
                    && !item.toString().toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (label != null && !label.isEmpty() && !hasLabel(item.optJSONArray("labels"), label)) {
                continue;
            }
            matching.add(item);
        }
        int size = intParam(params, "maxResults", intParam(params, "per_page", 10));
        int start = params.containsKey("pageToken")
                ? intParam(params, "pageToken", 0)
                : (intParam(params, "page", 1) - 1) * size;
        start = Math.max(0, start);
        int end = Math.min(matching.size(), start + Math.max(1, size));
        JSONArray items = new JSONArray();
        for (int i = start; i < end; i++) {
            items.put(matching.get(i));
        }
        JSONObject out = new JSONObject();
        out.put("items", items);
        out.put("totalResults", matching.size());
        if (end < matching.size()) {
            out.put("nextPageToken", String.valueOf(end));
        }
        return out.toString();
    }

    private static boolean hasLabel(JSONArray labels, String label) {
        if (labels == null) {
            return false;
        }
        for (int i = 0; i < labels.length(); i++) {
            if (label.equalsIgnoreCase(labels.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (Exception e) {
            return fallback;
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
