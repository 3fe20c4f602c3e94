// Stands in for an internal of the ad SDK (not served): a consumer of a value.
package app.ads;

public interface ValueConsumer {
    void accept(Object value);
}
