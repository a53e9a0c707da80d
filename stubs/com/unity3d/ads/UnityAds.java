// Stand-in for Unity Ads (outside code, not served by any registry). Once initialized every
// placement is ready but the one being shown. A show posts start, then finish COMPLETED, to the
// main looper; the placement is ready again a moment later (onUnityAdsReady). No network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    /** How long each step of a show takes. */
    static final int PLAY_MS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static String showing;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        initialized = true;
        showing = null;
        Log.d("UnityAds", "initialized " + gameId + " testMode=" + testMode);
    }

    public static boolean isReady(String placementId) {
        return initialized && !placementId.equals(showing);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            MAIN.post(() -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready"));
            return;
        }
        showing = placementId;
        Log.d("UnityAds", "show " + placementId);
        MAIN.post(() -> listener.onUnityAdsStart(placementId));
        MAIN.postDelayed(() -> {
            showing = null;
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }, PLAY_MS);
        MAIN.postDelayed(() -> listener.onUnityAdsReady(placementId), 2 * PLAY_MS);
    }
}
