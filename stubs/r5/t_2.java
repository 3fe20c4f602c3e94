// Stands in for Play Billing's internal immutable list (not served); q is an empty iterator.
package r5;

import java.util.AbstractList;
import java.util.Collections;

public abstract class t_2<E> extends AbstractList<E> {
    public static final r_2<Object> q = new r_2<>(Collections.emptyListIterator());

    @Override
    public r_2<E> listIterator(int index) {
        return new r_2<>(super.listIterator(index));
    }
}
