// Stands in for a minified internal of the ad SDK (not served): a holder of an instance and a string value.
package k5;

public class lo1 {
    public Object p;
    public String q;
}
