// Stands in for a minified internal of the ad SDK (not served): a callback given a value.
package k5;

public interface jz1 {
    void d(Object value);
}
