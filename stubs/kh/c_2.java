// Stand-in for jsoup's minified Elements: a list of parsed elements, with jsoup's own API.
package kh;

import org.jsoup.nodes.Element;

import java.util.Collection;

public final class c_2 extends org.jsoup.select.Elements {
    public c_2(Collection<Element> elements) {
        super(elements);
    }
}
