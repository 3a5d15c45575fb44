package androidx.activity;

import android.text.TextUtils;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** HTML helpers the feed sync uses to turn a fetched page part into an entry summary. */
public final class EntrySummaryHtml {
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private EntrySummaryHtml() {
    }

    /** Strips scripts and styles from element; with dropFrames also embedded frames and ad slots. */
    public static void stripScripts(Element element, boolean dropFrames) {
        element.select("script, style, noscript").remove();
        if (dropFrames) {
            element.select("iframe, ins").remove();
        }
    }

    /** The first image's src, made absolute against pageUrl; "" when there is none. */
    public static String firstImageSrc(Elements images, String pageUrl) {
        Matcher matcher = SRC.matcher(images.html());
        if (!matcher.find()) {
            return "";
        }
        String src = matcher.group(1);
        try {
            return new URL(new URL(pageUrl), src).toString();
        } catch (Exception e) {
            return src;
        }
    }

    /** An img tag showing imageUrl, put in front of a summary that has no image of its own. */
    public static String imageTag(String imageUrl) {
        return "<img src=\"" + TextUtils.htmlEncode(imageUrl) + "\"/>";
    }
}
