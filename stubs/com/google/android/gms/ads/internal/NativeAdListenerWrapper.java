// Stands in for Google Mobile Ads' native ad listener wrapper (not served).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerWrapper {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
