// Stands in for Play Billing's internal list iterator (not served).
package com.android.billingclient.api;

import java.util.ListIterator;

public final class ImmutableListIterator<E> implements ListIterator<E> {
    private final ListIterator<E> items;

    public ImmutableListIterator(ListIterator<E> items) {
        this.items = items;
    }

    @Override public boolean hasNext() { return items.hasNext(); }
    @Override public E next() { return items.next(); }
    @Override public boolean hasPrevious() { return items.hasPrevious(); }
    @Override public E previous() { return items.previous(); }
    @Override public int nextIndex() { return items.nextIndex(); }
    @Override public int previousIndex() { return items.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(E e) { throw new UnsupportedOperationException(); }
    @Override public void add(E e) { throw new UnsupportedOperationException(); }
}
