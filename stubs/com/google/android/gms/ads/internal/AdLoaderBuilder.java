// Stands in for Google Mobile Ads' ad loader builder (not served): keeps the native ad listener
// and the ad listener, and builds the loader. Its calls declare the binder's RemoteException.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public final class AdLoaderBuilder {
    public final String adUnitId;
    private final LoaderListeners listeners = new LoaderListeners();

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forNativeAd(NativeAdListenerWrapper nativeAdListener) throws RemoteException {
        listeners.nativeAdListener = nativeAdListener;
    }

    public void withAdListener(AdListenerWrapper adListener) throws RemoteException {
        listeners.adListener = adListener;
    }

    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(listeners);
    }
}
