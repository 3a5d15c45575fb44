// Stand-in for the HTML library's parser entry point (jsoup's Parser under a local name).
package parser;

import org.jsoup.parser.Parser;

import html.HtmlElement;

public final class HtmlParsers {
    private static final HtmlParsers DEFAULT = new HtmlParsers();

    private HtmlParsers() {
    }

    /** The HTML parser. */
    public static HtmlParsers getDefault() {
        return DEFAULT;
    }

    /** Parses a page into its document element; relative links resolve against baseUri. */
    public HtmlElement parse(String html, String baseUri) {
        return new HtmlElement(Parser.htmlParser().parseInput(html, baseUri));
    }
}
