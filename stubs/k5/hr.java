// Stands in for Google Mobile Ads' loader listeners (not served): the listeners a load reports to.
package k5;

public final class hr {
    public i40 nativeAdListener;
    public en adListener;
}
