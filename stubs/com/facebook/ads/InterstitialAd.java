// Stand-in for Facebook Audience Network's InterstitialAd (outside code, not served by any
// registry): a show is displayed and impression, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void displayed() {
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    @Override
    void played() {
    }

    @Override
    void closed() {
        ((InterstitialAdListener) listener).onInterstitialDismissed(this);
    }
}
