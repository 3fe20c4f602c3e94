/*
 * Ad listener that only logs the error message of a failed ad load, at error level.
 */
package app.billing;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdErrorLogger extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError info) {
        Log.e("robin", info.message);
    }
}
