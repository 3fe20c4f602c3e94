// Stands in for Google Mobile Ads' InterstitialAd (not served): a load delivers a placeholder ad on
// the main thread, and a shown ad closes at once; no network.
package m4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class a_2 {
    public final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2(adUnitId)));
    }

    /** show: the placeholder closes at once. */
    public void d(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shown and closed");
    }
}
