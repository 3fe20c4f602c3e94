// Stands in for a minified internal of the ad SDK (not served): a network request: its lock, delivered flag and markers, and where its answer goes.
package k5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class d4_2<T> {
    public final Object t = new Object();
    public boolean x;
    public final List<String> markers = new CopyOnWriteArrayList<>();

    public void f(String marker) {
        markers.add(marker);
    }

    public abstract void deliverResponse(T result);

    public abstract void deliverError(l4_2 error);
}
