// Stands in for an internal of the ad SDK (not served): a receiver of a ReceivedValue.
package app.ads;

public interface ValueReceiver {
    void receive(ReceivedValue value);
}
