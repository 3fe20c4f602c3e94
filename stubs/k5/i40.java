// Stands in for Google Mobile Ads' native ad listener wrapper (not served).
package k5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class i40 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public i40(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
