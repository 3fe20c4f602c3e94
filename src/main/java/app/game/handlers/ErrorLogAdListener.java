/*
 * Ad listener that overrides only the load-failure callback and writes each failure's message to
 * the error log under the "dev" tag.
 */
package app.game.handlers;

import android.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ErrorLogAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("dev", loadError.message);
    }
}
