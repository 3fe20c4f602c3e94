// Stands in for a minified internal of the ad SDK (not served): a network response, a result or an error.
package k5;

public final class i4_2<T> {
    public final T result;
    public final l4_2 error;

    private i4_2(T result, l4_2 error) {
        this.result = result;
        this.error = error;
    }

    public i4_2(l4_2 error) {
        this(null, error);
    }

    public static <T> i4_2<T> success(T result) {
        return new i4_2<>(result, null);
    }
}
