// Stands in for Google Mobile Ads' ad loader (not served): a load delivers a placeholder native ad
// to the native ad listener on the main thread; no network.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoader {
    private final LoaderListeners listeners;

    public NativeAdLoader(LoaderListeners listeners) {
        this.listeners = listeners;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        NativeAdListenerWrapper nativeAdListener = listeners.nativeAdListener;
        if (nativeAdListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad", "A placeholder native ad", "Open")));
        }
    }
}
