// Stands in for Google Mobile Ads' AdListener (not served): onAdFailedToLoad is called when an ad
// fails to load.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdOpened and onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
