// Stands in for Google Mobile Ads' ad loader builder (not served): keeps the native ad listener
// and the ad listener, and builds the loader.
package com.google.android.gms.ads.internal;

public final class AdLoaderBuilder {
    public final String adUnitId;
    private final LoaderListeners listeners = new LoaderListeners();

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forNativeAd(NativeAdListenerWrapper nativeAdListener) {
        listeners.nativeAdListener = nativeAdListener;
    }

    public void withAdListener(AdListenerWrapper adListener) {
        listeners.adListener = adListener;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(listeners);
    }
}
