// Stands in for an internal of the ad SDK (not served): an owner of an item sink and of a failure
// handler.
package app.ads;

public class SinkOwner {
    public Sink sink;
    public Failure failure;

    public interface Sink {
        void put(SinkItem item);
    }

    public interface Failure {
        void onFailure();
    }
}
