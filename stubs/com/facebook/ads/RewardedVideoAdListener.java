// Stand-in for Facebook Audience Network's RewardedVideoAdListener (outside code, not served by
// any registry).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
