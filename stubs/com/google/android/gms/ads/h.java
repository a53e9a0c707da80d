// Stand-in for Google Mobile Ads' interstitial ad, in the one-letter style of the names the ad
// layer imports (outside code, not served by any registry): a(String) sets the unit id,
// a(a_2) the listener, a(c) loads, a() tells whether it is loaded, b() shows. A load posts the
// listener's a() to the main looper; a show posts b() (opened), then c() (closed), and the shown
// ad is not loaded until loaded again. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class h {
    /** How long a show lasts. */
    static final int PLAY_MS = 2000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c request) {
        MAIN.post(() -> {
            loaded = true;
            Log.d("MobileAds", "loaded " + adUnitId);
            listener.a();
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("MobileAds", "show " + adUnitId);
        MAIN.post(listener::b);
        MAIN.postDelayed(listener::c, PLAY_MS);
    }
}
