// Stands in for an internal of the ad SDK (not served): a network request: its lock, delivered flag
// and markers, and where its answer goes.
package app.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NetworkRequest<T> {
    public final Object lock = new Object();
    public boolean delivered;
    public final List<String> markers = new CopyOnWriteArrayList<>();

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public abstract void deliverResponse(T result);

    public abstract void deliverError(NetworkError error);
}
