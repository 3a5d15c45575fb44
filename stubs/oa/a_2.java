// Stand-in for Firebase components' minified OptionalProvider: b is the current provider (the
// empty ra.c_2 until the component arrives) and c the handlers waiting for it.
package oa;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public ra.b_2 b = new ra.c_2();
    public final List<ra.a_2> c = new ArrayList<>();
}
