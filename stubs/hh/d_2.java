// Stand-in for jsoup's minified DataNode (script/style content); K() is its whole data.
package hh;

import org.jsoup.nodes.DataNode;

public final class d_2 extends l_2 {
    public d_2(DataNode node) {
        super(node);
    }

    public String K() {
        return ((DataNode) node).getWholeData();
    }
}
