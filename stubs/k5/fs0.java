// Stands in for a minified internal of the ad SDK (not served): a callback told of a failure.
package k5;

public interface fs0 {
    void h(Throwable throwable);
}
