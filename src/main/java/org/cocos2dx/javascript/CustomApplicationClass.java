package org.cocos2dx.javascript;

import ZalreNia.AudienceNetworkInitializeHelper;
import ZalreNia.MyAppflyer;
import ZalreNia.MyApplication;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

/**
 * Application entry point. It builds the device summary and starts the tracking and Audience
 * Network setup before any activity exists. MyApplication, its parent, fetches the remote ad
 * config.
 */
public class CustomApplicationClass extends MyApplication {
    public static String UserInformation = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, which is before onCreate and before any
        // other component is created.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Filled in before the SDK setup below, so it is ready before that setup runs.
        UserInformation = getUserInformation();

        MyAppflyer.getInstance().init(this, this);
        AudienceNetworkInitializeHelper.initialize(this);
    }

    private String getUserInformation() {
        String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        String resolution = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;

        // The format is id,width*height,model,release, for example "abc,1080*1920,Pixel,9". A null
        // id appears as "null".
        return android_id + "," + resolution + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }
}
