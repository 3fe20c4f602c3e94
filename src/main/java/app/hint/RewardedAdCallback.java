package app.hint;

import d4.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback extends m4.b_2 {
    public final HintFragment fragment;

    public RewardedAdCallback(HintFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(k_2 adError) {
        // A load failure clears the ad, so tapping the video hint then does nothing.
        this.fragment.adManager = null;
    }

    @Override
    public final void b(Object o) {
        s4.b_2 rewardedAd = (s4.b_2) o;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        // Stores the loaded ad for the video hint.
        this.fragment.adManager = rewardedAd;
    }
}
