/*
 * Routes ad requests from the script side to ad networks and reports back one shared numeric
 * state. showAds stores the requested id in AdsID, resets AdsState to STATE_READY and, 300 ms
 * later on the main handler, looks the id up in getAdsStyle's table and hands it to MyAdmob.
 * Listener classes for each network record tracking events through MyAppflyer and move AdsState
 * through setAdsState, while the script polls callbackAds for the result. initActivity must run
 * before initAdmob or any load or show call, since those use the stored activity and the objects
 * initAdmob creates.
 */
package org.cocos2dx.javascript;

import ZalreNia.MyAdmob;
import ZalreNia.MyAppflyer;
import ZalreNia.Utils;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c$a;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.reward.b;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdvertisingBox {
    /**
     * Holds one of the STATE_ values. The script side reads them as numbers through callbackAds,
     * so those values must not change.
     */
    public static int AdsState;

    /////////////////////////////////////////////指令区////////////////////////////////////////
    private static final int STYLE_INTERSTITIAL = 1;
    private static final int STYLE_VIDEO = 2;
    private static final int STYLE_BANNER = 3;

    //主动作状态
    public static final int STATE_READY = 0;
    public static final int STATE_SUCCEEDED = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_START = 5;

    /////////////////////////////////////////////////广告command////////////////////////////////
    private final int PLAY = 0;
    private final int SUCCESS = 1;
    private final int FAIL = 2;

    /**
     * Set by showAds and read later by the delayed dispatch and by every listener when it reports
     * an event, so it always reflects the most recent showAds call rather than the ad that is
     * actually on screen.
     */
    public static int AdsID;

    /////////////////////////////////////////////主程序//////////////////////////////////////////
    private Activity myActivity = null;
    /// 广告变量

    public static boolean AdsLoadFinish = false;
    ////////////////////////////////Admob///////////////////////////////
    final private String TAG_AdMob = "app_AdMob_Ads ";

    private String YOUR_ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    /**
     * One slot per ad unit index 0 to 3, each filled by initAdmob and null until then.
     */
    h[] AdMobInterstitialAd = new h[4];

    c AdMobRewardedVideoAd;

    String AdMob_IRewardedVideo_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    /**
     * The table is rebuilt on each call, and in debug builds it is replaced by a fixed set where
     * all four indices hold the same id; listeners also call this for tracking, so tracked ids
     * follow the debug flag too. id outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    final String getAdmobAdsId(int id) {
        String[] ads = new String[]{
    /*0*/     "YOUR_ADMOB_AD_UNIT_ID_0",
    /*1*/     "YOUR_ADMOB_AD_UNIT_ID_1",
    /*2*/     "YOUR_ADMOB_AD_UNIT_ID_2",
    /*3*/     "YOUR_ADMOB_AD_UNIT_ID_3"};
        if (AppActivity.isDebug) {
            ads = new String[]{
                    /*0*/    "ca-app-pub-3940256099942544/1033173712",
                    /*1*/    "ca-app-pub-3940256099942544/1033173712",
                    /*2*/    "ca-app-pub-3940256099942544/1033173712",
                    /*3*/    "ca-app-pub-3940256099942544/1033173712"};
        }
        return ads[id];
    }

    //////////////////////Unity/////////////////////////////////////
    private final String TAG_Unity = "app_Unity_Ads ";
    private String UnityGameID = "YOUR_UNITY_GAME_ID";
    String UnityPlacementId = "rewardedVideo";

    //////////////////////Facebook////////////////////////////////////
    private final String TAG_FB = "app_Facebook_Ads ";

    private RewardedVideoAd FBrewardedVideoAd;
    String YOUR_FB_PLACEMENT_ID = "YOUR_FB_PLACEMENT_ID";

    /**
     * Written by FacebookRewardedVideoListener.onError on every error and read by
     * loadErrorDelayToLoad to pick the retry delay.
     */
    boolean noFillError = false;

    public static AdvertisingBox mInstace = null;

    /*
    * 加载单例
    * */
    public static AdvertisingBox getInstance() {
        // Lazy creation on first call; later calls return the same object through mInstace.
        if (mInstace == null) {
            mInstace = new AdvertisingBox();
        }
        return mInstace;
    }

    /*
    * 根据广告id获取类型
    * */
    public static int getAdsStyle() {
        // Indexed by AdsID: ids 0 to 7 map to STYLE_VIDEO and 8 to 11 to STYLE_INTERSTITIAL, e.g.
        // showAds(9) gives STYLE_INTERSTITIAL and then MyAdmob.ShowAdmobInterstitialAd. Any AdsID
        // above 11 or below 0 throws ArrayIndexOutOfBoundsException inside the delayed runnable.
        int[] styles = new int[]{
                STYLE_VIDEO,          //0
                STYLE_VIDEO,          //1
                STYLE_VIDEO,          //2
                STYLE_VIDEO,          //3
                STYLE_VIDEO,          //4
                STYLE_VIDEO,          //5
                STYLE_VIDEO,          //6
                STYLE_VIDEO,          //7
                STYLE_INTERSTITIAL,   //8
                STYLE_INTERSTITIAL,   //9
                STYLE_INTERSTITIAL,   //10
                STYLE_INTERSTITIAL,   //11
        };
        return styles[AdsID];
    }

    /********************************************************************************/
    /***************************************设置状态******************************/
    /********************************************************************************/
    // 已获得奖励时，关闭不覆盖成功状态
    public static void setAdsState(int idx) {
        // Example: a reward callback sets 1 (SUCCEEDED), then the close callback passes 3 (CLOSED)
        // and is dropped, so callbackAds still returns 1. Only CLOSED is guarded; FAILED or any
        // other value replaces SUCCEEDED.
        if (idx == STATE_CLOSED && AdsState == STATE_SUCCEEDED) {
            return;
        }
        AdsState = idx;
    }

    /*
     * 主动作流程：记录广告id，状态置为STATE_READY，延时后按广告类型展示
     * */
    public static void showAds(int id) {
        AppActivity.myLog("app-android","showAds: " +id);
        // Both fields are set before the delay, so a poll of callbackAds in the next 300 ms
        // returns 0, and two showAds calls within that window make both runnables use the later
        // id.
        AdsID = id;
        AdsState = STATE_READY;
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int adsStyle = getAdsStyle();
                // Only the interstitial and video styles dispatch anything; for any other style
                // the state stays at STATE_READY.
                switch (adsStyle) {
                    case STYLE_INTERSTITIAL:
                        MyAdmob.ShowAdmobInterstitialAd();
                        break;
                    case STYLE_VIDEO:
                        MyAdmob.ShowAdmobVideo();
                        break;
                }
            }
        }, 300);

    }



    /////////////////////////////////////////Sdk设置/////////////////////////////////////
    public AdvertisingBox() {
    }

    public static boolean isCanShowAdmobRewardVideo(){

        // Delegates the decision entirely to Utils.IsCanShowReward.
        return Utils.IsCanShowReward();
    }
    public static boolean isAdsLoadFinish() {
        AppActivity.myLog( "app-android","isAdsLoadFinish: "+AdsLoadFinish);

        return AdsLoadFinish;
    }
    public void initActivity(Activity myActivity) {
        this.myActivity = myActivity;
        //初始变量
        AdsLoadFinish = false;

        Utils.Allinit(this.myActivity);

    }

    public static int callbackAds()

    {
        // Reading does not reset the state, so repeated polls return the same value until the next
        // showAds or listener callback changes it.
        int state = AdsState;
        AppActivity.myLog( "app-android",String.valueOf(state));

         return state;
    }


    public void initAdmob() {
        // Each slot gets its own listener holding its index, which that listener uses to look up
        // the unit id for tracking and to reload the same slot after it closes.
        for (int id = 0; id < 4; id++) {
            AdMobInterstitialAd[id] = new h(myActivity);
            AdMobInterstitialAd[id].a(getAdmobAdsId(id));
            AdMobInterstitialAd[id].a(new AdMobInterstitialListener(this, id));
            AdMobInterstitialAd[id].a(new c$a().a());
        }
        // A single rewarded object is shared by all video ids; its listener reissues the same load
        // call with AdMob_IRewardedVideo_ID after each close.
        AdMobRewardedVideoAd = i.a(myActivity);
        AdMobRewardedVideoAd.a(new AdMobRewardedVideoListener(this));
        AdMobRewardedVideoAd.a(AdMob_IRewardedVideo_ID, new c$a().a());
    }

    public boolean isAdMobInterstitialLoaded(int id) {
        // Requires initAdmob to have filled the slot; id must be 0 to 3.
        return AdMobInterstitialAd[id].a();
    }

    public boolean isAdMobRewardedVideoLoaded() {
        return AdMobRewardedVideoAd.a();
    }


    private void initFacebookAds() {
        // From here the listener drives reloading: load errors go to loadErrorDelayToLoad, and
        // closes go to adCloseDelayToLoadVideo.
        FBrewardedVideoAd = new RewardedVideoAd(myActivity, YOUR_FB_PLACEMENT_ID);
        FBrewardedVideoAd.setAdListener(new FacebookRewardedVideoListener(this));
        FBrewardedVideoAd.loadAd();
    }

    final void loadErrorDelayToLoad() {
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FBrewardedVideoAd.loadAd();
            }
        }, noFillError ? 60000 : 15000);
    }

    final void adCloseDelayToLoadVideo() {
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 2000 ms wait runs on mainHandler, and the load itself is then posted to the
                // activity's UI thread.
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FBrewardedVideoAd.loadAd();
                    }
                });
            }
        }, 2000);
    }


    private boolean isCanShowUnityAdsRewardVideo() {
        return true;

    }

    private boolean isCanShowFbRewardVideo() {
        return true;

    }

    private void initUnityAds() {

    }

    public void showAdMobInterstitial(int id) {
        // In every tracking call in this class, the type code is 1 on interstitial paths and 2 on
        // rewarded paths, here paired with the slot's unit id.
        AdMobInterstitialAd[id].b();
        MyAppflyer.EventAd_request(1, "admob", getAdmobAdsId(id));
    }

    public void showAdMobRewardedVideo() {
        AdMobRewardedVideoAd.b();
        MyAppflyer.EventAd_request(2, "admob", AdMob_IRewardedVideo_ID);
    }

    private void showFBRewardedVideoAd() {
    }

    private void showUnityAds() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Never changes AdsState, so after an interstitial id is shown the script keeps reading
     * STATE_READY (0) while the events go only to MyAppflyer.
     */
    static class AdMobInterstitialListener extends a_2 {
        final AdvertisingBox box;
        private int id;

        AdMobInterstitialListener(AdvertisingBox box, final int id) {
            this.box = box;
            this.id = id;
        }

        @Override
        public void a() {
            // Code to be executed when an ad finishes loading.
            AdvertisingBox.AdsLoadFinish = true;
            // A load on any one of the four slots sets the shared flag, and in this class only
            // initActivity clears it again.
            AppActivity.myLog("app_AdMob_Ads ", "onAdLoaded id=" + id);
            MyAppflyer.getInstance().EventAd_fill(1, 1, "admob",  box.getAdmobAdsId(id), "SUCCEEDED");
            AdvertisingBox.AdsLoadFinish = true;

        }

        @Override
        public void a(int errorCode) {
            // Ad request failures are ignored.
        }


        @Override
        public void b() {
            // Code to be executed when the ad is displayed.
            AppActivity.myLog("app_AdMob_Ads ", "onAdOpened id=" + id);
            MyAppflyer.getInstance().EventAd_show(1, "admob",  box.getAdmobAdsId(id), AdvertisingBox.AdsID);
        }

        @Override
        public void d() {
            // Code to be executed when the user has left the app.
            AppActivity.myLog("app_AdMob_Ads ", "onAdLeftApplication id=" + id);
            MyAppflyer.getInstance().EventAd_click(1, "admob",  box.getAdmobAdsId(id), AdvertisingBox.AdsID);
        }


        @Override
        public void c() {
            // Code to be executed when the interstitial ad is closed.
            AppActivity.myLog("app_AdMob_Ads ", "onAdClosed id=" + id);
            // Reloads the same slot right after it closes so it can be shown again on a later
            // request.
            box.AdMobInterstitialAd[id].a(new c$a().a());
        }



    }

    static class AdMobRewardedVideoListener implements d {
        final AdvertisingBox box;

        AdMobRewardedVideoListener(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void a() {
            // Code to be executed when an ad finishes loading.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdLoaded");
            // The leading 1 marks a successful fill; failure paths pass 0 together with the error
            // text.
            MyAppflyer.getInstance().EventAd_fill(1, 2, "admob", box.AdMob_IRewardedVideo_ID, "SUCCEEDED:");
        }

        @Override
        public void b() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            AppActivity.myLog("app_AdMob_Ads " , "onRewardedVideoAdOpened");
            MyAppflyer.getInstance().EventAd_show(2, "admob", box.AdMob_IRewardedVideo_ID, AdvertisingBox.AdsID);
        }

        @Override
        public void c() {
            // Code to be executed when the ad starts playing.
            AppActivity.myLog( "app_AdMob_Ads ","onRewardedVideoStarted");

        }

        @Override
        public void d() {
            // Code to be executed when the ad is closed: load the next one.
            AppActivity.myLog( "app_AdMob_Ads ","onRewardedVideoAdClosed");

            // The next video is requested before the state change; if onRewarded already ran, the
            // CLOSED below is dropped and SUCCEEDED stays.
            box.AdMobRewardedVideoAd.a(box.AdMob_IRewardedVideo_ID,  new c$a().a());

            AdvertisingBox.setAdsState(STATE_CLOSED);
        }


        @Override
        public void a(b rewardItem) {
            // Code to be executed when the user should be rewarded for watching a video.
            AppActivity.myLog("app_AdMob_Ads ", "onRewarded");
            // Sets SUCCEEDED and records the reward against the id the script last asked for.
            AdvertisingBox.setAdsState(STATE_SUCCEEDED);
            MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);
        }

        @Override
        public void e() {
            // Code to be executed when the user has left the app.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void a(int errorCode) {
            // Code to be executed when the rewarded video ad
            // fails to load.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdFailedToLoad error:" + errorCode);
            // A load failure sets FAILED even when no show is pending, and because only CLOSED is
            // guarded it replaces any earlier SUCCEEDED.
            AdvertisingBox.setAdsState(STATE_FAILED);
            MyAppflyer.getInstance().EventAd_fill(  0, 2, "admob",  box.AdMob_IRewardedVideo_ID, "error:" + errorCode);
        }

        @Override
        public void f() {
            // Code to be executed when the video has ended.
            AppActivity.myLog( "app_AdMob_Ads ","onRewardedVideoCompleted");
            // Video completion is recorded through the click event with type 2.
            MyAppflyer.getInstance().EventAd_click(2,  "admob",  box.AdMob_IRewardedVideo_ID, AdvertisingBox.AdsID);
        }


    }

    static class UnityAdsListener implements IUnityAdsListener{
        final AdvertisingBox box;

        UnityAdsListener(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
            AppActivity.myLog("app_Unity_Ads ", "onUnityAdsReady " + placementId);
            MyAppflyer.getInstance().EventAd_fill(1, 2, "unity", box.UnityPlacementId, "SUCCEEDED:");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            AppActivity.myLog("app_Unity_Ads ", "onUnityAdsStart " + placementId);
            MyAppflyer.getInstance().EventAd_show(2, "unity", box.UnityPlacementId, AdvertisingBox.AdsID);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            AppActivity.myLog("app_Unity_Ads ","onUnityAdsFinish "+placementId + " result " + finishState);
            // Only events for box.UnityPlacementId change state: COMPLETED gives 1, SKIPPED gives
            // 3 and ERROR gives 2; other placements or other finish states are only logged.
            if (placementId.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.COMPLETED){
                //奖励视频播放完成
                AppActivity.myLog( "app_Unity_Ads "," COMPLETED");
                AdvertisingBox.setAdsState(STATE_SUCCEEDED);
                MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);

            } else if (placementId.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.SKIPPED) {
                AppActivity.myLog( "app_Unity_Ads "," SKIPPED");
                AdvertisingBox.setAdsState(STATE_CLOSED);
            } else if (placementId.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.ERROR) {
                AppActivity.myLog( "app_Unity_Ads "," ERROR");
                AdvertisingBox.setAdsState(STATE_FAILED);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            AppActivity.myLog( "app_Unity_Ads ","onUnityAdsError" + message);
            // The error is tracked as a failed fill (0) with the message, then the state becomes
            // FAILED whatever the placement.
            MyAppflyer.getInstance().EventAd_fill(0, 2, "unity", box.UnityPlacementId, "error:" + message);

            AdvertisingBox.setAdsState(STATE_FAILED);

        }
    }

    static class FacebookRewardedVideoListener implements RewardedVideoAdListener {
        final AdvertisingBox box;

        FacebookRewardedVideoListener(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Rewarded video ad failed to load
            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad failed to load: " + adError.getErrorMessage());
            AdvertisingBox.setAdsState(STATE_FAILED);
            MyAppflyer.getInstance().EventAd_fill( 0, 2, "facebook", box.YOUR_FB_PLACEMENT_ID, "error:" + adError.getErrorMessage());

            // The flag is recomputed on each error, so a later error of another kind brings the
            // retry delay back from 60000 ms to 15000 ms.
            if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE || adError.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
                box.noFillError = true;
            } else {
                box.noFillError = false;
            }
            box.loadErrorDelayToLoad();

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Rewarded video ad is loaded and ready to be displayed
            AppActivity.myLog("app_Facebook_Ads ", "Rewarded video ad is loaded and ready to be displayed!");
            MyAppflyer.getInstance().EventAd_fill(1, 2, "facebook", box.YOUR_FB_PLACEMENT_ID, "SUCCEEDED");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Rewarded video ad clicked
            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad clicked!");
            MyAppflyer.getInstance().EventAd_click(2, "facebook", box.YOUR_FB_PLACEMENT_ID, AdvertisingBox.AdsID);

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Rewarded video ad impression - the event will fire when the
            // video starts playing

            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad impression logged!");
            MyAppflyer.getInstance().EventAd_show(2, "facebook", box.YOUR_FB_PLACEMENT_ID, AdvertisingBox.AdsID);
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            AppActivity.myLog("app_Facebook_Ads ", "Rewarded video completed!");
            // In the usual order, completed and then closed, this SUCCEEDED survives the CLOSED
            // sent by onRewardedVideoClosed.
            AdvertisingBox.setAdsState(STATE_SUCCEEDED);
            MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);

        }

        @Override
        public void onRewardedVideoClosed() {
            // The Rewarded Video ad was closed - this can occur during the video
            // by closing the app, or closing the end card.

            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad closed!");
            AdvertisingBox.setAdsState(STATE_CLOSED);

            // Starts the next load 2 seconds after the close so a new video is ready for the next
            // request.
            box.adCloseDelayToLoadVideo();
        }
    }
}
