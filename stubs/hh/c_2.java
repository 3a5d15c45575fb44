// Stand-in for jsoup's minified CDataNode; K() is its text.
package hh;

import org.jsoup.nodes.CDataNode;

public final class c_2 extends l_2 {
    public c_2(CDataNode node) {
        super(node);
    }

    public String K() {
        return ((CDataNode) node).text();
    }
}
