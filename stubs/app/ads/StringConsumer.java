// Stands in for an internal of the ad SDK (not served): a consumer of a string value.
package app.ads;

public interface StringConsumer {
    void accept(String value);
}
