// Stand-in for Google Mobile Ads' rewarded video ad, under the obfuscated name the ad layer
// imports (outside code, not served by any registry): a(d) sets the listener, a(String, c)
// loads, a() tells whether it is loaded, b() shows. A load posts the listener's a() to the main
// looper; a show posts opened and started, then completed and rewarded, then closed, and the
// shown ad is not loaded until loaded again. No network.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class c {
    /** How long each step of a show takes. */
    static final int PLAY_MS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private d listener;
    private boolean loaded;

    public void a(d listener) {
        this.listener = listener;
    }

    public void a(final String adUnitId, com.google.android.gms.ads.c request) {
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
        Log.d("MobileAds", "show rewarded video");
        MAIN.post(() -> {
            listener.b();
            listener.c();
        });
        MAIN.postDelayed(() -> {
            listener.f();
            listener.a(new b());
        }, PLAY_MS);
        MAIN.postDelayed(listener::d, 2 * PLAY_MS);
    }
}
