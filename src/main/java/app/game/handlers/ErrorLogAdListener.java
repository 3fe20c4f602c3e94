package app.game.handlers;

import android.util.Log;

public final class ErrorLogAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
        Log.e("dev", loadError.message);
    }
}
