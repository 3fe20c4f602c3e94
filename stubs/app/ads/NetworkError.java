// Stands in for an internal of the ad SDK (not served): a network error.
package app.ads;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
