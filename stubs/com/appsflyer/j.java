// Stand-in for the AppsFlyer tracking SDK, under the obfuscated name the ad layer imports
// (outside code, not served by any registry): c() gives the instance, b(Application) starts
// tracking, a(Context, String, Map) sends an event. Each is logged with android.util.Log
// instead of being sent.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class j {
    public static final String TAG = "AppsFlyer";
    private static final j instance = new j();

    public static j c() {
        return instance;
    }

    public void b(Application application) {
        Log.d(TAG, "tracking started for " + application.getPackageName());
    }

    public void a(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, eventName + " " + eventValues);
    }
}
