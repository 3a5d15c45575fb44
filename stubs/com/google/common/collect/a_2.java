// Stand-in for Guava's minified read-only list iterator (UnmodifiableListIterator).
package com.google.common.collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class a_2<E> implements ListIterator<E> {
    private final List<E> list;
    private int position;

    a_2(List<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
