// Stands in for Google Mobile Ads' loader listeners (not served): the listeners a load reports to.
package com.google.android.gms.ads.internal;

public final class LoaderListeners {
    public NativeAdListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;
}
