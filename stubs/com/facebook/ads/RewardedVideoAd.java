// Stand-in for Facebook Audience Network's RewardedVideoAd (outside code, not served by any
// registry): a show is impression, then completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    void displayed() {
        listener.onLoggingImpression(this);
    }

    @Override
    void played() {
        ((RewardedVideoAdListener) listener).onRewardedVideoCompleted();
    }

    @Override
    void closed() {
        ((RewardedVideoAdListener) listener).onRewardedVideoClosed();
    }
}
