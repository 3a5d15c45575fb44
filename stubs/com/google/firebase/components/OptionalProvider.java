// Stand-in for Firebase components' OptionalProvider: b is the current provider (the
// empty ra.c_2 until the component arrives) and c the handlers waiting for it.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class OptionalProvider {
    public ra.b_2 b = new ra.c_2();
    public final List<ra.a_2> c = new ArrayList<>();
}
