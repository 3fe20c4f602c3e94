// Stands in for Play Billing's internal array-backed immutable list (not served); t is the empty
// one.
package r5;

public final class b_2<E> extends t_2<E> {
    public static final t_2<Object> t = new b_2<>(new Object[0]);
    private final E[] items;

    public b_2(E[] items) {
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
