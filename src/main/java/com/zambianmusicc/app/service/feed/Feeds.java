/*
 * Turns the feed settings and fetched feed documents into entry rows for the feed workers. load,
 * find and sources read JSON arrays from preferences; entity and data copy a feed's settings into
 * the values every parsed entry carries. parse walks an RSS or Atom document with a pull parser,
 * using text for element bodies, finish for gaps and date for timestamps. newEntries then drops
 * entries already stored or blocked; the workers call it and the insert inside one lock on the
 * Feeds class, so the read of stored links and the write stay together.
 */
package com.zambianmusicc.app.service.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.service.ServerSettings;
import com.zambianmusicc.app.service.modules.Posts;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.RemoteConfig;
import entity.EntryEntity;
import entity.FeedEntity;
import feed.FeedSource;
import feeddata.FeedData;
import util.ActivityUtils2;
import util.AdConfig;
import util.NotifyUtils;

/**
 * The feed workers' shared parts. The subscribed feeds are the setting "feeds_json" (default
 * shared preferences), a JSON array of {"id","title","url","icon_url","category","language",
 * "color"} with the full-content options {"num_entries","css_query","remove_css_query",
 * "url_protocol","url_remove":[...]}; the sites searched for feeds are "feed_sources_json",
 * [{"name","search_url"}]. Both settings default to the remote config values of the same names.
 * Feeds are RSS 2.0 or Atom.
 */
public final class Feeds {
    /**
     * Captures the src value of the first img tag, quoted with either quote mark and in any letter
     * case; for <IMG class="a" src='x.jpg'> group 1 is x.jpg.
     */
    private static final Pattern IMG = Pattern.compile("<img[^>]+src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private Feeds() {
    }

    /** The subscribed feeds' settings. */
    public static List<JSONObject> load(Context context) {
        // The remote config value is used only when the key is absent; a stored value that is not
        // valid JSON gives an empty list rather than the remote feeds.
        return array(ServerSettings.prefs(context).getString("feeds_json", RemoteConfig.getInstance().getString("feeds_json")));
    }

    /** The settings of the feed with this id, or an empty object. */
    public static JSONObject find(Context context, int id) {
        // Linear scan that returns the first match. A feed without an "id" reads as 0, so
        // find(context, 0) returns the first such feed.
        for (JSONObject feed : load(context)) {
            if (feed.optInt("id") == id) {
                return feed;
            }
        }
        // The empty object lets entity(JSONObject) fill blank defaults instead of failing.
        return new JSONObject();
    }

    /** The sites searched for feeds. */
    public static List<FeedSource> sources(Context context) {
        List<FeedSource> sources = new ArrayList<>();
        for (JSONObject o : array(ServerSettings.prefs(context).getString("feed_sources_json", RemoteConfig.getInstance().getString("feed_sources_json")))) {
            FeedSource source = new FeedSource();
            source.name = o.optString("name", "");
            source.searchUrl = o.optString("search_url", "");
            sources.add(source);
        }
        return sources;
    }

    public static FeedData data(JSONObject feed) {
        FeedData data = new FeedData();
        data.id = feed.optInt("id");
        data.title = feed.optString("title", "");
        data.url = feed.optString("url", "");
        return data;
    }

    /** The feed's values for its entries: its settings, else what feed itself holds. */
    public static FeedEntity entity(Context context, FeedData feed) {
        // A feed missing from the settings still gets its id and title from feed; its icon,
        // category and language stay "" and its color 0.
        FeedEntity entity = entity(find(context, feed.id));
        entity.id = feed.id;
        if (TextUtils.isEmpty(entity.title)) {
            entity.title = feed.title;
        }
        return entity;
    }

    public static FeedEntity entity(JSONObject feed) {
        FeedEntity entity = new FeedEntity();
        entity.id = feed.optInt("id");
        entity.title = feed.optString("title", "");
        entity.iconUrl = feed.optString("icon_url", "");
        entity.category = feed.optString("category", "");
        entity.language = feed.optString("language", "");
        // optInt gives 0 when "color" is missing or not a number.
        entity.color = feed.optInt("color");
        return entity;
    }

    private static List<JSONObject> array(String json) {
        List<JSONObject> list = new ArrayList<>();
        try {
            // Invalid or missing JSON throws here and is swallowed, giving an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not objects are skipped, so one bad element does not drop the
                // rest.
                if (array.optJSONObject(i) != null) {
                    list.add(array.optJSONObject(i));
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * The entries that are worth storing: not stored yet (by link), and, unless the keyword filter
     * is off, without a blocked keyword in their title and summary.
     */
    public static ArrayList<EntryEntity> newEntries(Context context, AppDatabase database, List<EntryEntity> entries) {
        // All stored links are loaded on each call, and the batch's own links are added to the
        // same set as it is walked.
        Set<String> stored = new HashSet<>();
        for (EntryEntity old : database.entryDao().getAll()) {
            stored.add(old.link);
        }
        boolean filter = !ActivityUtils2.isFilterDisabled(context);
        List<String> blocked = AdConfig.getBlockedKeywords();
        ArrayList<EntryEntity> fresh = new ArrayList<>();
        for (EntryEntity entry : entries) {
            String text = (entry.title == null ? "" : entry.title) + (entry.summary == null ? "" : entry.summary);
            // stored.add runs before the keyword check, so a second entry with the same link in
            // one batch is dropped even when the first was blocked. Entries without a link are
            // never kept.
            if (entry.link != null && stored.add(entry.link) && !(filter && NotifyUtils.containsAny(text, blocked))) {
                fresh.add(entry);
            }
        }
        return fresh;
    }

    /** The first image address in html, or "". */
    public static String firstImage(String html) {
        if (html == null) {
            return "";
        }
        Matcher m = IMG.matcher(html);
        return m.find() ? m.group(1) : "";
    }

    /** The entries of an RSS or Atom document, carrying the feed's values. */
    public static List<EntryEntity> parse(String xml, FeedEntity feed) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        List<EntryEntity> entries = new ArrayList<>();
        EntryEntity entry = null;
        // Each closing item or entry tag is checked before the start-tag test, so an entry is
        // finished and added exactly when its element ends.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG && entry != null
                    && ("item".equals(parser.getName()) || "entry".equals(parser.getName()))) {
                finish(entry);
                entries.add(entry);
                entry = null;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starting a new entry copies the feed's values, so every entry row carries its feed's
            // title, icon, category, language and color.
            if ("item".equals(name) || "entry".equals(name)) {
                entry = new EntryEntity();
                entry.feedId = feed.id;
                entry.feedTitle = feed.title;
                entry.feedIconUrl = feed.iconUrl;
                entry.feedCategory = feed.category;
                entry.feedLanguage = feed.language;
                entry.feedColor = feed.color;
                continue;
            }
            // Tags outside an item or entry, such as the channel's own title and link, are
            // ignored.
            if (entry == null) {
                continue;
            }
            // Prefixed names such as dc:date and content:encoded match only because the parser
            // leaves namespace processing off, its default.
            switch (name) {
                case "title":
                    entry.title = text(parser);
                    break;
                case "link": {
                    String href = parser.getAttributeValue(null, "href");
                    String rel = parser.getAttributeValue(null, "rel");
                    // RSS puts the address in the element text. Atom uses href, keeping only links
                    // with no rel or rel="alternate", so self or enclosure links are skipped.
                    if (href == null) {
                        entry.link = text(parser);
                    } else if (rel == null || "alternate".equals(rel)) {
                        entry.link = href;
                    }
                    break;
                }
                case "guid":
                case "id":
                    entry.guid = text(parser);
                    break;
                case "pubDate":
                case "published":
                case "dc:date":
                    entry.publishedDate = date(text(parser));
                    break;
                case "updated":
                    entry.updatedDate = date(text(parser));
                    break;
                case "description":
                case "summary":
                    // A description or summary is kept only when nothing has filled summary yet,
                    // while content and content:encoded below always overwrite it, so full content
                    // wins whatever the tag order.
                    if (TextUtils.isEmpty(entry.summary)) {
                        entry.summary = text(parser);
                    }
                    break;
                case "content:encoded":
                case "content":
                    entry.summary = text(parser);
                    break;
                case "author":
                case "dc:creator":
                    entry.author = text(parser);
                    break;
                case "category":
                    if (TextUtils.isEmpty(entry.category)) {
                        String term = parser.getAttributeValue(null, "term");
                        // Only the first category is kept; Atom carries it in the term attribute,
                        // RSS in the element text.
                        entry.category = term != null ? term : text(parser);
                    }
                    break;
                case "comments":
                    entry.commentsUrl = text(parser);
                    break;
                case "enclosure": {
                    entry.enclosureUrl = parser.getAttributeValue(null, "url");
                    String type = parser.getAttributeValue(null, "type");
                    // An enclosure always sets enclosureUrl but becomes the image only for image/
                    // types, and it replaces any image a media tag set earlier.
                    if (type != null && type.startsWith("image/")) {
                        entry.imageUrl = entry.enclosureUrl;
                    }
                    break;
                }
                case "media:thumbnail":
                case "media:content":
                    if (TextUtils.isEmpty(entry.imageUrl)) {
                        entry.imageUrl = parser.getAttributeValue(null, "url");
                    }
                    break;
                default:
                    break;
            }
        }
        return entries;
    }

    // The text inside the current element, with the text of nested elements (Atom's author name).
    private static String text(XmlPullParser parser) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Depth starts at 1 because the parser sits on the element's start tag. Text is gathered
        // at depth 1 and 2, so <author><name>Ann</name></author> gives "Ann" while deeper text is
        // skipped; the loop ends on the element's own end tag.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if ((event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) && depth <= 2) {
                sb.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return sb.toString().trim();
    }

    private static void finish(EntryEntity entry) {
        if (TextUtils.isEmpty(entry.guid)) {
            // Entries without a guid or id use their link as guid.
            entry.guid = entry.link;
        }
        // Each missing date takes the other one; when both are missing both stay 0.
        if (entry.updatedDate == 0) {
            entry.updatedDate = entry.publishedDate;
        }
        if (entry.publishedDate == 0) {
            entry.publishedDate = entry.updatedDate;
        }
        // Without an enclosure or media image, the first img in the summary or content is used.
        if (TextUtils.isEmpty(entry.imageUrl)) {
            entry.imageUrl = firstImage(entry.summary);
        }
    }

    /** Milliseconds of an RSS (RFC 822) or Atom (ISO 8601) date; 0 when unreadable. */
    static long date(String value) {
        // Tries RFC 822 forms in order: a numeric offset such as +0200, a zone name such as GMT,
        // then the form without a weekday. A null value fails every pattern and then reads as 0 in
        // Posts.parseDate.
        for (String pattern : new String[]{"EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm:ss zzz", "dd MMM yyyy HH:mm:ss Z"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(value.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        // Atom's ISO 8601 dates fall through to Posts.parseDate, which returns 0 for anything it
        // cannot read.
        return Posts.parseDate(value);
    }
}
