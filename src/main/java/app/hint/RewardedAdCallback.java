/*
 * Receives the result of loading a rewarded ad and stores it in the fragment's rewardedAd field,
 * where HintClickHandler reads it when the watch-ad row is tapped; a failed load sets the field to
 * null, so that tap then does nothing.
 */
package app.hint;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends AdLoadCallback {
    public final HintFragment fragment;

    public RewardedAdCallback(HintFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.fragment.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        this.fragment.rewardedAd = rewardedAd;
    }
}
