// Stand-in for the HTML library's element (jsoup's Element under a local name): the work is
// handed on to jsoup (org.jsoup:jsoup).
package html;

import org.jsoup.nodes.Element;

import query.ElementList;

public class HtmlElement {
    final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    /** The elements under this one that match the CSS query. */
    public ElementList select(String cssQuery) {
        return new ElementList(element.select(cssQuery));
    }

    /** The first match of the CSS query, or null. */
    public HtmlElement selectFirst(String cssQuery) {
        Element e = element.selectFirst(cssQuery);
        return e == null ? null : new HtmlElement(e);
    }

    /** Parses html and adds it at the end of this element. */
    public HtmlElement append(String html) {
        element.append(html);
        return this;
    }

    /** Moves this element to the end of parent. */
    public HtmlElement appendTo(HtmlElement parent) {
        element.appendTo(parent.element);
        return this;
    }

    public ElementList siblingElements() {
        return new ElementList(element.siblingElements());
    }

    /** Replaces this element by its children. */
    public void unwrap() {
        element.unwrap();
    }
}
