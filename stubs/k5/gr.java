// Stands in for Google Mobile Ads' ad loader (not served): a load delivers a placeholder native ad
// to the native ad listener on the main thread; no network.
package k5;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class gr {
    private final hr listeners;

    public gr(hr listeners) {
        this.listeners = listeners;
    }

    /** loadAd */
    public void H3(vq request) {
        i40 nativeAdListener = listeners.nativeAdListener;
        if (nativeAdListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.a(new NativeAd("Test ad", "A placeholder native ad", "Open")));
        }
    }
}
