// Stand-in for jsoup's minified TextNode; K() is its whole text.
package hh;

import org.jsoup.nodes.TextNode;

public final class e_2 extends l_2 {
    public e_2(TextNode node) {
        super(node);
    }

    public String K() {
        return ((TextNode) node).getWholeText();
    }
}
