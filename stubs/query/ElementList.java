// Stand-in for the HTML library's element list (jsoup's Elements under a local name).
package query;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.Iterator;

import html.HtmlElement;

public final class ElementList implements Iterable<HtmlElement> {
    private final Elements elements;

    public ElementList(Elements elements) {
        this.elements = elements;
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    /** Removes every listed element from its document. */
    public ElementList remove() {
        elements.remove();
        return this;
    }

    /** The inner HTML of all listed elements, one per line. */
    public String html() {
        return elements.html();
    }

    /** The elements under the listed ones that match the CSS query. */
    public ElementList select(String cssQuery) {
        return new ElementList(elements.select(cssQuery));
    }

    @Override
    public Iterator<HtmlElement> iterator() {
        Iterator<Element> it = elements.iterator();
        return new Iterator<HtmlElement>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public HtmlElement next() {
                return new HtmlElement(it.next());
            }
        };
    }
}
