// Name bridge, not a stand-in: androidx.collection.LongSparseArray (served) under its minified name
// p.d_2, with the members the generated DAOs call under their minified names.
package p;

import androidx.collection.LongSparseArray;

public class d_2<E> extends LongSparseArray<E> {
    public d_2() {
    }

    public d_2(int capacity) {
        super(capacity);
    }

    public final boolean c(long key) {
        return containsKey(key);
    }

    public final E e(long key, E fallback) {
        return get(key, fallback);
    }

    public final boolean f() {
        return isEmpty();
    }

    public final long g(int index) {
        return keyAt(index);
    }

    public final void h(long key, E value) {
        put(key, value);
    }

    public final void i(d_2<? extends E> other) {
        putAll(other);
    }

    public final int j() {
        return size();
    }

    public final E k(int index) {
        return valueAt(index);
    }
}
