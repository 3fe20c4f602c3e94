/*
 * The ads SDK calls onUserEarnedReward once the user has earned a rewarded ad's reward, and the
 * listener then passes the hint fragment it was built with to showRewardedAd.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.hint.HintFragment;
import app.hint.HintRewardedAdCoroutineKt;

/**
 * Credits the watched video of the hint sheet once the rewarded ad reports its reward.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final HintFragment fragment;

    public RewardEarnedListener(HintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward() {
        HintRewardedAdCoroutineKt.showRewardedAd(this.fragment);
    }
}
