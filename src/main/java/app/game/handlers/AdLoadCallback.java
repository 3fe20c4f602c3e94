/*
 * Stores the result of an interstitial ad load on the game fragment. A loaded ad is cast and
 * written to the fragment's interstitialAd field, and a failed load logs its message and clears
 * that field.
 */
package app.game.handlers;

import android.util.Log;

import com.talnetix.guesstheplayer.game.view.game.GameFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps interstitialAd matching the latest load result.
 */
public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final GameFragment fragment;

    public AdLoadCallback(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The cast throws ClassCastException if the loaded object is not an InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        Log.d("[LOG]", " onAdLoaded");
        this.fragment.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.d("[LOG]", " onAdFailedToLoad " + loadError.message);
        this.fragment.interstitialAd = null;
    }
}
