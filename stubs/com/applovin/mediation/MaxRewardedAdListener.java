// Stand-in for AppLovin MAX's rewarded ad listener (outside code, not served by any registry).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
