// Stands in for a minified internal of the ad SDK (not served): a consumer of a value.
package k5;

public interface qk1 {
    void e(Object value);
}
