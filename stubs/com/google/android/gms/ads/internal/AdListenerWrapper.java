// Stands in for Google Mobile Ads' ad listener wrapper (not served).
package com.google.android.gms.ads.internal;
import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
