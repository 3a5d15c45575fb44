package com.zambianmusicc.app.service.modules;

import android.net.Uri;
import android.text.TextUtils;

import com.zambianmusicc.app.service.Http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.PostData;

/**
 * Reading the posts API. A page is {"items":[post...],"nextPageToken":"..."} (Blogger v3 form);
 * a post is {"id","title","content","url","published","labels":[...],"images":[{"url"}]} with the
 * app's optional fields "module", "format", "duration", "poster", "stream_data", "module_player",
 * "tags", "badge1".."badge3".
 */
public final class Posts {
    private static final Pattern IMG = Pattern.compile("<img[^>]+src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private Posts() {
    }

    /** Fetches one page of the posts API. */
    public static JSONObject fetchPage(String url) throws Exception {
        return new JSONObject(Http.get(url, null));
    }

    /** The page's posts (none when "items" is missing). */
    public static List<JSONObject> items(JSONObject page) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray items = page.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The next page's token, or "" on the last page. */
    public static String nextToken(JSONObject page) {
        return page.optString("nextPageToken", "");
    }

    /** Appends name=value (encoded) to url when value is not empty. */
    public static String param(String url, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + name + "=" + Uri.encode(value);
    }

    /** Fills row from a post of the API; its "module", else module, the one it is listed in. */
    public static <T extends PostData> T fill(T row, JSONObject item, String module) {
        row.postId = item.optString("id", null);
        row.module = item.optString("module", module);
        row.modulePlayer = item.optString("module_player", null);
        row.title = item.optString("title", "");
        row.content = item.optString("content", "");
        row.url = item.optString("url", null);
        row.date = item.optString("published", "");
        row.dateMillis = parseDate(row.date);
        row.categories = join(item.optJSONArray("labels"));
        row.tags = join(item.optJSONArray("tags"));
        row.format = item.optString("format", "post");
        row.duration = item.optString("duration", null);
        row.streamData = item.optString("stream_data", null);
        String thumb = null;
        JSONArray images = item.optJSONArray("images");
        if (images != null && images.length() > 0 && images.optJSONObject(0) != null) {
            thumb = images.optJSONObject(0).optString("url", null);
        }
        if (TextUtils.isEmpty(thumb)) {
            Matcher m = IMG.matcher(row.content);
            thumb = m.find() ? m.group(1) : "";
        }
        row.thumb = thumb;
        row.thumbFull = thumb;
        row.poster = item.optString("poster", thumb);
        row.badge1 = item.optString("badge1", null);
        row.badge2 = item.optString("badge2", null);
        row.badge3 = item.optString("badge3", null);
        return row;
    }

    /** The array's strings joined with ","; "" for none. */
    public static String join(JSONArray array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(array.optString(i));
        }
        return sb.toString();
    }

    /** Milliseconds of an ISO 8601 date ("2024-05-01T10:00:00+02:00" or "...Z"); 0 when unreadable. */
    public static long parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }
}
