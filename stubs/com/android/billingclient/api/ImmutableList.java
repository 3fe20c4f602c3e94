// Stands in for Play Billing's internal immutable list (not served); q is an empty iterator.
package com.android.billingclient.api;

import java.util.AbstractList;
import java.util.Collections;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public static final ImmutableListIterator<Object> q = new ImmutableListIterator<>(Collections.emptyListIterator());

    @Override
    public ImmutableListIterator<E> listIterator(int index) {
        return new ImmutableListIterator<>(super.listIterator(index));
    }
}
