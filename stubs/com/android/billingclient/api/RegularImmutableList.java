// Stands in for Play Billing's internal array-backed immutable list (not served); EMPTY is the
// empty one.
package com.android.billingclient.api;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0]);
    private final E[] items;

    public RegularImmutableList(E[] items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
