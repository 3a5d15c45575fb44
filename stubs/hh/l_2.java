// Stand-in for jsoup's minified Node: wraps one org.jsoup node.
package hh;

import org.jsoup.nodes.Node;

public abstract class l_2 {
    final Node node;

    protected l_2(Node node) {
        this.node = node;
    }
}
