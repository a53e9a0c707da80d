// Stand-in for AppLovin MAX's interstitial ad (outside code, not served by any registry). A load
// posts onAdLoaded to the main looper; a show posts onAdDisplayed, then onAdHidden, and the shown
// ad is not ready until loaded again. No network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    /** How long each step of a show takes. */
    static final int PLAY_MS = 1000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            ready = true;
            Log.d("AppLovinSdk", "loaded " + adUnitId);
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.d("AppLovinSdk", "show " + adUnitId);
        MAIN.post(() -> listener.onAdDisplayed(this));
        MAIN.postDelayed(this::played, PLAY_MS);
        MAIN.postDelayed(() -> listener.onAdHidden(this), 2 * PLAY_MS);
    }

    void played() {
    }
}
