// Stand-in for the HTML library's document as the article screens name it (jsoup's Document).
package html;

public final class ArticleEntity extends HtmlDocument {
    /** Parses a page; relative links resolve against baseUri. */
    public ArticleEntity(String html, String baseUri) {
        super(html, baseUri);
    }

    @Override
    public ArticleElement head() {
        return new ArticleElement(document.head());
    }

    @Override
    public ArticleElement body() {
        return new ArticleElement(document.body());
    }
}
