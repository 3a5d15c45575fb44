// Stand-in for jsoup's minified Element; h is the shared empty child list.
package hh;

import org.jsoup.nodes.Element;

import java.util.Collections;
import java.util.List;

public final class h_2 extends l_2 {
    public static final List<h_2> h = Collections.emptyList();

    public h_2(Element element) {
        super(element);
    }
}
