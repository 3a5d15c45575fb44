// Stand-in for the HTML library's document (jsoup's Document under a local name): the page is
// parsed by jsoup (org.jsoup:jsoup).
package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HtmlDocument {
    final Document document;

    /** Parses a page; relative links resolve against baseUri. */
    public HtmlDocument(String html, String baseUri) {
        this.document = Jsoup.parse(html, baseUri);
    }

    public HtmlElement head() {
        return new HtmlElement(document.head());
    }

    public HtmlElement body() {
        return new HtmlElement(document.body());
    }

    /** The whole page as HTML. */
    public String html() {
        return document.html();
    }
}
