// Stands in for Play Billing's internal immutable list (not served).
package com.android.billingclient.api;

import java.util.AbstractList;

public abstract class ImmutableList<E> extends AbstractList<E> {

    @Override
    public ImmutableListIterator<E> listIterator(int index) {
        return new ImmutableListIterator<>(super.listIterator(index));
    }
}
