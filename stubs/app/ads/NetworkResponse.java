// Stands in for an internal of the ad SDK (not served): a network response, a result or an error.
package app.ads;

public final class NetworkResponse<T> {
    public final T result;
    public final NetworkError error;

    private NetworkResponse(T result, NetworkError error) {
        this.result = result;
        this.error = error;
    }

    public NetworkResponse(NetworkError error) {
        this(null, error);
    }

    public static <T> NetworkResponse<T> success(T result) {
        return new NetworkResponse<>(result, null);
    }
}
