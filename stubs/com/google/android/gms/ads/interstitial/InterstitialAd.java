// Stands in for Google Mobile Ads' InterstitialAd (not served): a load delivers a placeholder ad on
// the main thread, and a shown ad closes at once; no network.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public final String adUnitId;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Always succeeds here, with context and request unused; the SDK's load may call
        // onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    /** the placeholder closes at once. */
    public void show(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shown and closed");
    }
}
