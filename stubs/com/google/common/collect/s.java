// Stand-in for Guava's minified ImmutableList: a read-only list; s(a, b) makes a two-element one.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class s<E> extends AbstractList<E> {
    s() {
    }

    public static <E> h0_2<E> s(E first, E second) {
        return new h0_2<>(new Object[]{first, second});
    }

    @Override
    public a_2<E> listIterator(int index) {
        return new a_2<>(this, index);
    }
}
