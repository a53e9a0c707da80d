/*
 * Manages four Facebook Audience Network interstitial slots and four rewarded-video slots, with
 * placement IDs taken from Config.CaptainFishing. initFaceBook creates every slot and starts
 * loading it, so it must run before any check or show method; until then the arrays hold nulls.
 * Listeners report fill, show, click and reward events through MyAppflyer, push ad state into
 * AdvertisingBox, and reload a slot after display, close, invalidation or failure. The check
 * methods record the chosen slot in the shared static ADid or fbrewardID. The RewardAd methods
 * delegate to these statics.
 */
package ZalreNia;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyFaceBookAd implements AudienceNetworkAds.InitListener, RewardAd {


    /**
     * Slot i uses placement FacebookInterId[i]; this array is separate from
     * MyFacebookIntersititialAd.interstitialAd.
     */
    public static InterstitialAd[] interstitialAd = new InterstitialAd[4];
    public static Activity myactivity;
    public static String TAG="MyFacebookIntersititialAd";
    public static int ADid=0;
    public static Handler mhandler ;

    public static RewardedVideoAd[] rewardedVideoAd = new RewardedVideoAd[4];
    public static int fbrewardID = 0;
    /**
     * Set by the latest rewarded load error and read by loadErrorDelayToLoad to choose the retry
     * delay; all four rewarded slots share this one flag.
     */
    public static boolean noFillError = false;

    public static String getFacebookId(int i){
        return Config.getIntersante().CaptainFishing.FacebookInterId[i];
    }
    public static String getFBRewardID(int i){
        //fb激励视频广告id
        return Config.getIntersante().CaptainFishing.FacebookRewardId[i];
    }

    public static void initFaceBook(Activity activity) {
        AudienceNetworkAds.initialize(activity);
        AudienceNetworkAds.isInAdsProcess(activity);

        myactivity=activity;

        // Only adCloseDelayToLoadVideo and interadCloseDelayToLoadVideo post through this handler;
        // the error retries use MyFacebookIntersititialAd.mhandler.
        mhandler = MyHttp.Userhandler;

        /**
         * 设置facebook的app_id
         */
        Config.getIntersante();
        FacebookSdk.setApplicationId(Config.CaptainFishing.FacebookId);


        /**
         * Facebook插页式广告
         */
        for (int i = 0; i < 4; i++) {
            // Copied into a final local so that each listener keeps its own slot number.
            final int index=i;
            interstitialAd[index] = new InterstitialAd(activity, getFacebookId(i));
            interstitialAd[index].setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                    // Schedules a reload of this slot 2000 ms after display, so it refills without
                    // waiting for dismissal.
                    interadCloseDelayToLoadVideo(index);
                    // The slot index also selects the location label, so slot 0 reports
                    // "ExchangeVitality".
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
                    // Retries this slot after 60000 or 15000 ms, depending on the error code.
                    interloadErrorDelayToLoad(interstitialAd[index], adError);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // ADid follows the interstitial slot that loaded most recently.
                    ADid=index;
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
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

        /**
         * Facebook激励视频广告
         */
        for (int i = 0; i < 4; i++) {
            final int index=i;
            // Rewarded events send this raw placementId, without the "placementId=" prefix that
            // interstitial events use.
            String placementId = getFBRewardID(i);
            rewardedVideoAd[i] = new RewardedVideoAd(activity, placementId);
            rewardedVideoAd[i].setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded Video View Clicked
                    MyAppflyer.EventAd_click(2, "facebook", placementId, index);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded Video View is loaded and ready to be display
                    MyAppflyer.EventAd_fill(1, 2,  "facebook", placementId, "SUCCEEDED");
                    // fbrewardID follows the rewarded slot that loaded most recently.
                    fbrewardID = index;
                }


                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded Video View encountered an error, display error message
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
                    Utils.myLog("facebook-onError=" + error.getErrorMessage());
                    //错误码 1001、1002 时延长重新加载的间隔
                    if (error.getErrorCode() == AdError.NO_FILL_ERROR_CODE || error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
                        // The flag has to be set before loadErrorDelayToLoad is called below,
                        // because that call evaluates the delay at once: no-fill or too-frequent
                        // errors give 60000 ms, all others 15000 ms.
                        noFillError = true;
                    } else {
                        noFillError = false;
                    }
                    // A failed load is retried automatically, for rewarded and interstitial slots.
                    loadErrorDelayToLoad(index);
                    // EventAd_fill appends this text straight after "facebook", giving a source
                    // such as "facebookerror:No fill".
                    MyAppflyer.EventAd_fill(0,2,"facebook",placementId,"error:"+error.getErrorMessage());
                }

                // Rewarded slots send their show event on impression.
                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded Video View Impression
                    MyAppflyer.EventAd_show(2, "facebook", placementId, index);
                }

                @Override
                public void onRewardedVideoClosed() {
                    // Rewarded Video View Closed
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
                    // A closed rewarded slot is reloaded 2000 ms later on the UI thread.
                    adCloseDelayToLoadVideo(index);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Rewarded Video completed => checked the video has finished playing to the end.
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_SUCCEEDED);
                    Utils.RewardSuccess();
                    // The slot index, not an amount, is reported as the reward entry.
                    MyAppflyer.EventAd_reward(index);
                }
            });
            Utils.myLog("初始化mRewardedVideoAd-over=="+index);
            Utils.logSentFriendRequestEvent("reward_request_1");
            rewardedVideoAd[i].loadAd();
        }
    }
    @Override
    public void init(Activity activity) {
        initFaceBook(activity);
    }

    @Override
    public boolean isAllRewardAdReady() {
        return isCanShowFBRewardVideo();
    }

    @Override
    public boolean isAllInterAdReady() {
        return IsCanShowFBIntersititial();
    }

    @Override
    public void showInter(int i) {
        showinterstitialAdWithDelay(i);
    }

    @Override
    public void showReward(int i) {
        ShowAd(i);
    }

    @Override
    public boolean isInterCanShow(int i) {
        return IsCanShowThisFBIntersititial(i);
    }

    @Override
    public boolean isRewardCanShow(int i) {
        return isCanShowThisFBRewardVideo(i);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {

    }

    /**
     * The delay is fixed from noFillError when this method is called, not when the retry runs:
     * after a no-fill error the slot reloads 60000 ms later, after another error 15000 ms later.
     * The retry posts through MyFacebookIntersititialAd.mhandler, so loadAd runs on that handler's
     * looper thread.
     */
    public static void loadErrorDelayToLoad(final int index) {

        //错误回调后延迟重新加载
        Utils.myLog("loadErrorDelayToLoad="+index);
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd[index].loadAd();
                Utils.logSentFriendRequestEvent("reward_request_1");
            }
        }, noFillError ? 60000 : 15000);
    }

    /**
     * Retries an interstitial slot after a load error, with the same delays as
     * loadErrorDelayToLoad: 60000 ms after error 1001 or 1002, 15000 ms otherwise.
     */
    public static void interloadErrorDelayToLoad(final InterstitialAd ad, AdError error) {
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.loadAd();
                Utils.logSentFriendRequestEvent("interstitial_request_1");
            }
        }, error.getErrorCode() == AdError.NO_FILL_ERROR_CODE
                || error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE ? 60000 : 15000);
    }

    /**
     * Checks one rewarded slot and writes it to fbrewardID whatever the outcome. A loaded but
     * invalidated ad gets a reload scheduled in 2000 ms and returns false. An unloaded slot just
     * returns false, leaving its retry to the listener.
     */
    public static boolean isCanShowThisFBRewardVideo(int index) {
        fbrewardID = index;
        boolean fbload = rewardedVideoAd[index].isAdLoaded();
        Utils.myLog("isCanShowFBRewardVideo="+index+"=="+fbload);
        if (fbload) {
            if (!rewardedVideoAd[index].isAdInvalidated()) {
                Utils.myLog("isCanShowFBRewardVideo,can show--yes---");
                return true;
            }
            adCloseDelayToLoadVideo(index);
        }
        return false;
    }

    /**
     * Scans slots 0 to 3 and stops at the first loaded ad that is still valid. Example: slot 0
     * unloaded, slot 1 loaded but invalidated (reload scheduled), slot 2 valid gives true with
     * fbrewardID 2. If no slot qualifies, the result is false with fbrewardID 3.
     */
    public static boolean isCanShowFBRewardVideo() {
        //循环查询，false返回
        for (int i = 0; i < 4; i++) {
            fbrewardID = i;
            boolean fbload= rewardedVideoAd[i].isAdLoaded();
            Utils.myLog("isCanShowFBRewardVideo="+i+"=="+fbload);
            if (fbload) {
                if (!rewardedVideoAd[i].isAdInvalidated()) {
                    Utils.myLog("isCanShowFBRewardVideo,can show--yes---");
                    fbrewardID = i;
                    return true;
                }
                adCloseDelayToLoadVideo(i);
            }
        }
        return false;
    }

    /**
     * Does no readiness check, so the slot should first pass isCanShowThisFBRewardVideo.
     * STATE_START is set before show, and the "_ad_request" event is logged after it.
     */
    public static void ShowAd(int RewardID) {
        Utils.myLog("FaceBookAd-fbrewardID=="+RewardID);
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        Utils.logSentFriendRequestEvent("reward_show_1");
        rewardedVideoAd[RewardID].show();
        MyAppflyer.EventAd_request(2 , "facebook" , getFBRewardID(RewardID));
    }

    public static void adCloseDelayToLoadVideo(final int index) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed reload itself is moved onto myactivity's UI thread.
                myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedVideoAd[index].loadAd();
                        Utils.logSentFriendRequestEvent("reward_request_1");
                    }
                });
            }
        }, 2000);
    }

    /**
     * Same rules as isCanShowThisFBRewardVideo, but the slot is recorded in ADid.
     */
    public static boolean IsCanShowThisFBIntersititial(int index){
        ADid=index;
        boolean fbisload=interstitialAd[index].isAdLoaded();
        Utils.myLog("IsCanShowFBIntersititial="+index+"="+fbisload);
        if(fbisload){
            if (!interstitialAd[index].isAdInvalidated()) {
                ADid=index;
                return true;
            }
            interadCloseDelayToLoadVideo(index);
        }
        return false;
    }
    /**
     * Same scan as isCanShowFBRewardVideo, for interstitials: ADid ends at the first ready slot,
     * or at 3 if none is ready.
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
                interadCloseDelayToLoadVideo(i);
            }
        }
        return false;
    }

    /**
     * Shows at once with no readiness check, then logs a type 1 "_ad_request" event.
     */
    public static void showinterstitialAdWithDelay(int showID) {
        Utils.myLog("MyFaceBook插页Ad-显示fb ID=="+showID);
        interstitialAd[showID].show();
        Utils.logSentFriendRequestEvent("interstitial_show_1");
        MyAppflyer.EventAd_request(1 , "facebook" , getFacebookId(showID));
    }
    public static void interadCloseDelayToLoadVideo(final int index) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on MyAdmob.myactivity rather than this class's myactivity, so that field
                // must be set before any interstitial reload fires.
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
