// Stands in for a minified internal of the ad SDK (not served): a network error.
package k5;

public class l4_2 extends Exception {
    public l4_2(String message) {
        super(message);
    }
}
