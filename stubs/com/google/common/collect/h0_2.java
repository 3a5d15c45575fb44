// Stand-in for Guava's minified RegularImmutableList: an immutable list over an array; d is its size.
package com.google.common.collect;

public final class h0_2<E> extends s<E> {
    private final Object[] items;
    public final int d;

    public h0_2(Object[] items) {
        this.items = items.clone();
        this.d = this.items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= d) throw new IndexOutOfBoundsException("index " + index + ", size " + d);
        return (E) items[index];
    }

    @Override
    public int size() {
        return d;
    }
}
