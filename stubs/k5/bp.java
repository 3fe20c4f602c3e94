// Stands in for Google Mobile Ads' ad loader builder (not served): keeps the native ad listener
// and the ad listener, and builds the loader.
package k5;

public final class bp {
    public final String adUnitId;
    private final hr listeners = new hr();

    public bp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public void c3(i40 nativeAdListener) {
        listeners.nativeAdListener = nativeAdListener;
    }

    /** withAdListener */
    public void a3(en adListener) {
        listeners.adListener = adListener;
    }

    /** build */
    public gr b() {
        return new gr(listeners);
    }
}
