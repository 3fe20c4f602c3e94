// Stands in for a minified internal of the ad SDK (not served): a receiver of a q60.
package k5;

public interface u60 {
    void u2(q60 value);
}
