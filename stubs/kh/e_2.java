// Stand-in for jsoup's minified NodeVisitor: c is called on entering a node, d on leaving it.
package kh;

import hh.l_2;

public interface e_2 {
    void c(l_2 node, int depth);

    void d(l_2 node, int depth);
}
