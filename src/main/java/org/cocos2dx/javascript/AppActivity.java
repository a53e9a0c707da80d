package org.cocos2dx.javascript;

import ZalreNia.MyFacebookIntersititialAd;
import ZalreNia.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The game's activity. The script side runs in it and calls AdvertisingBox; the ad layer starts
 * here, and the background music follows the activity's lifecycle.
 */
public class AppActivity extends Activity {
    public static boolean isDebug = false;
    public static Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ad layer starts, because its delayed tasks are posted here.
        mainHandler = new Handler(Looper.getMainLooper());
        AdvertisingBox.getInstance().initActivity(this);
        MyFacebookIntersititialAd.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdvertisingBox.getInstance().onResume();
        Utils.playBGM(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdvertisingBox.getInstance().onPause();
        Utils.PauseBGM();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdvertisingBox.getInstance().onDestroy();
        Utils.ReleasePlayer();
    }

    public static void myLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
