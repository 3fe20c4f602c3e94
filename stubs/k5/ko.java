// Stands in for Google Mobile Ads' client registry (not served): f is the shared instance, b its
// client API provider.
package k5;

public final class ko {
    public static final ko f = new ko();
    public final io b = new io();
}
