// Stands in for a minified internal of the ad SDK (not served): a consumer of a string value.
package k5;

public interface ap1 {
    void b(String value);
}
