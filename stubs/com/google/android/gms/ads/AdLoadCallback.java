// Stands in for Google Mobile Ads' AdLoadCallback (not served): onAdLoaded receives the loaded ad,
// onAdFailedToLoad the load error.
package com.google.android.gms.ads;

/**
 * The SDK's AdLoadCallback is generic in the ad type, not Object.
 */
public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
