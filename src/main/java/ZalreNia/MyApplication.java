/*
 * Application subclass that runs MyHttp.getAdov once from attachBaseContext, which Android calls
 * before onCreate, and then initializes the Audience Network helper in onCreate.
 */
package ZalreNia;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static boolean isfrist=false;
    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * Initialize the Audience Network SDK
         */
        AudienceNetworkInitializeHelper.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The static flag stops a second call to getAdov within the same process.
        if (isfrist){
            return;
        }
        isfrist=true;

        MyHttp.getAdov(base, this, base);
    }
}
