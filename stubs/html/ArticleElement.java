// Stand-in for the HTML library's element as the article screens name it (jsoup's Element).
package html;

import org.jsoup.nodes.Element;

import query.ElementList;

public final class ArticleElement extends HtmlElement {
    public ArticleElement(Element element) {
        super(element);
    }

    @Override
    public ArticleElement selectFirst(String cssQuery) {
        Element e = element.selectFirst(cssQuery);
        return e == null ? null : new ArticleElement(e);
    }

    /** Moves this element to the end of parent. */
    public void moveTo(ArticleElement parent) {
        element.appendTo(parent.element);
    }

    /** Parses html and inserts it just before this element. */
    public void before(String html) {
        element.before(html);
    }

    /** The sibling elements after this one. */
    public ElementList nextSiblings() {
        return new ElementList(element.nextElementSiblings());
    }
}
