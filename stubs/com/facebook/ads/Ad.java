// Stand-in for Facebook Audience Network's ad (outside code, not served by any registry). Here it
// is the common part of InterstitialAd and RewardedVideoAd: a load posts onAdLoaded to the main
// looper; a show plays through by posted callbacks, and the shown ad is not loaded until loaded
// again. No network.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class Ad {
    /** How long each step of a show takes. */
    static final int PLAY_MS = 1000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    AdListener listener;
    private boolean loaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        MAIN.post(() -> {
            loaded = true;
            Log.d("AudienceNetworkAds", "loaded " + placementId);
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.d("AudienceNetworkAds", "show " + placementId);
        MAIN.post(this::displayed);
        MAIN.postDelayed(this::played, PLAY_MS);
        MAIN.postDelayed(this::closed, 2 * PLAY_MS);
        return true;
    }

    abstract void displayed();

    abstract void played();

    abstract void closed();
}
