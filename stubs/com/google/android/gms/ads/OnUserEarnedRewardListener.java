// Stands in for Google Mobile Ads' OnUserEarnedRewardListener (not served): told when a shown
// rewarded ad has earned its reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * The SDK's onUserEarnedReward receives a RewardItem; none here.
     */
    void onUserEarnedReward();
}
