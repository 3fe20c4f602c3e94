package app.game.handlers;

import android.util.Log;

import com.talnetix.guesstheplayer.game.view.game.GameFragment;

/**
 * Keeps adHelper matching the latest load result.
 */
public final class AdLoadCallback extends m4.b_2 {
    public final GameFragment fragment;

    public AdLoadCallback(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void b(Object o) {
        m4.a_2 interstitialAd = (m4.a_2) o;
        Log.d("[LOG]", " onAdLoaded");
        // AdNavigateClickListener uses this ad on its next click.
        this.fragment.adHelper = interstitialAd;
    }

    @Override
    public final void a(d4.k_2 loadError) {
        String str = "[LOG]";
        Log.d(str, " onAdFailedToLoad " + loadError.b);
        // Cleared on failure, so an older ad is never kept.
        this.fragment.adHelper = null;
    }
}
