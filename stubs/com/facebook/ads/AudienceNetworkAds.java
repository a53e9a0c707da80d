// Stand-in for Facebook Audience Network's SDK entry (outside code, not served by any registry):
// initializing only marks the SDK ready and logs it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }

    public static void initialize(Context context) {
        initialized = true;
        Log.d("AudienceNetworkAds", "initialized");
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
