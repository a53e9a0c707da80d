// Stand-in for the Facebook SDK's settings (outside code, not served by any registry): only the
// member that the ad layer calls. It keeps the id and logs it.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
        Log.d("FacebookSdk", "application id " + applicationId);
    }
}
