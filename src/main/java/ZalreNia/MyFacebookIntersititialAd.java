/*
 * Standalone manager for four Facebook interstitial slots, kept in its own array apart from
 * MyFaceBookAd's. init sets the handler, registers listeners and starts loading every slot, so it
 * must run before IsCanShowFBIntersititial or showAdWithDelay. A successful load sets
 * AdvertisingBox.AdsLoadFinish and ADid. A display schedules a reload 2000 ms later. A load error
 * is retried through MyFaceBookAd.interloadErrorDelayToLoad, which posts back through this class's
 * mhandler.
 */
package ZalreNia;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.javascript.AdvertisingBox;
import org.cocos2dx.javascript.AppActivity;

public class MyFacebookIntersititialAd {
    public static InterstitialAd[] interstitialAd = new InterstitialAd[4];
    public static String TAG="MyFacebookIntersititialAd";
    /**
     * init replaces this with AppActivity.mainHandler. MyFaceBookAd.loadErrorDelayToLoad and
     * interloadErrorDelayToLoad also post their retries through this field.
     */
    public static Handler mhandler = new Handler();
    /**
     * Holds the last interstitial slot that loaded or was checked; IsCanShowFBIntersititial leaves
     * it at the first ready slot, or at 3 if none is ready.
     */
    public static int ADid=0;

    public static String getFacebookId(int i){
        return Config.getIntersante().CaptainFishing.FacebookInterId[i];
    }

    public static void init(Activity activity) {
        // Assigned before any loadAd, because the display and error callbacks post their reloads
        // through this handler.
        mhandler = AppActivity.mainHandler;
        /**
         * 初始化facebook的app_id
         */
        Config.getIntersante();
        FacebookSdk.setApplicationId(Config.CaptainFishing.FacebookId);
        /**
         * Facebook插页式广告监听与加载
         */
        for (int i = 0; i < 4; i++) {
            // Final copy, so that each listener keeps its own slot number.
            final int index=i;
            interstitialAd[index] = new InterstitialAd(activity, getFacebookId(i));

            interstitialAd[index].setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");

                    // Reloads this slot 2000 ms after it is shown.
                    adCloseDelayToLoadVideo(index);
                    MyAppflyer.EventAd_show(1,"facebook" , "placementId=" + getFacebookId(index),index);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    MyAppflyer.EventAd_fill(0,1,"facebook" , "placementId=" + getFacebookId(index),adError.getErrorMessage());
                    // Passes both the failing ad and the error, so the retry delay is chosen from
                    // the error code.
                    MyFaceBookAd.interloadErrorDelayToLoad(interstitialAd[index], adError);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                    ADid=index;
                    // Only this callback sets the flag, and nothing in this class clears it.
                    AdvertisingBox.AdsLoadFinish=true;

                    MyAppflyer.EventAd_fill(1,1,"facebook" , "placementId=" + getFacebookId(index),"SUCCEEDED");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                    MyAppflyer.EventAd_click(1,"facebook",  "placementId=" + getFacebookId(index),index);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });

            interstitialAd[index].loadAd();
            Utils.logSentFriendRequestEvent("interstitial_request_1");
        }
    }
    /**
     * Stops at the first slot that is loaded and not invalidated. A loaded but invalidated slot
     * gets a reload scheduled, and the scan moves on.
     */
    public static boolean IsCanShowFBIntersititial(){
        boolean fbisload=false;
        for (int i = 0; i <4 ; i++) {
            ADid=i;
            fbisload=interstitialAd[i].isAdLoaded();
            Utils.myLog("IsCanShowFBIntersititial="+i+"="+fbisload);
            if (fbisload){
                if (!interstitialAd[i].isAdInvalidated()) {
                    ADid=i;
                    return true;
                }
                adCloseDelayToLoadVideo(i);
            }
        }
        return false;
    }

    /**
     * Shows the slot at once with no readiness check; showID must be 0 to 3 and the slot should
     * already be loaded.
     */
    public static void showAdWithDelay(int showID) {
        Utils.myLog("MyFaceBook插页Ad-显示fb ID=="+showID);
        interstitialAd[showID].show();
        Utils.logSentFriendRequestEvent("interstitial_show_1");
        MyAppflyer.EventAd_request(1 , "facebook" , getFacebookId(showID));
    }

    public static void adCloseDelayToLoadVideo(final int index) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // loadAd runs on MyAdmob.myactivity's UI thread, so that field must not be null
                // when the 2000 ms delay ends.
                MyAdmob.myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd[index].loadAd();
                        Utils.logSentFriendRequestEvent("interstitial_request_1");
                    }
                });
            }
        }, 2000);
    }


}
