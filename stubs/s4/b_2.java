// Stands in for Google Mobile Ads' RewardedAd (not served): a load delivers a placeholder ad on the
// main thread, and a shown ad reports its reward at once; no network.
package s4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class b_2 {
    public final String adUnitId;

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, m4.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new b_2(adUnitId)));
    }

    /** show: the placeholder is watched to its end and earns its reward. */
    public void a(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward();
    }
}
