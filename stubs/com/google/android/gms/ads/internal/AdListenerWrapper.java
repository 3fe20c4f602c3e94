// Stands in for Google Mobile Ads' ad listener wrapper (not served).
package com.google.android.gms.ads.internal;

public final class AdListenerWrapper {
    public final com.google.android.gms.ads.AdListener listener;

    public AdListenerWrapper(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }
}
