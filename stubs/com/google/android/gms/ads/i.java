// Stand-in for Google Mobile Ads' entry point, in the one-letter style of the names the ad layer
// imports (outside code, not served by any registry): a(Context) gives the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;

public class i {
    private static c rewardedVideoAd;

    public static c a(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new c();
        }
        return rewardedVideoAd;
    }
}
