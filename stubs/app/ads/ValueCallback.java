// Stands in for an internal of the ad SDK (not served): a callback given a value.
package app.ads;

public interface ValueCallback {
    void onValue(Object value);
}
