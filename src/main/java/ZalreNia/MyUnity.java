/*
 * Wraps the Unity Ads SDK as one of the RewardAd networks. A static block reads the game ID and
 * the interstitial and reward placement arrays from Config before any method runs. initUnity must
 * be called next, since it stores the Activity that both show methods pass to UnityAds.show.
 * Outcomes come back through the listener, which records them in AdvertisingBox state and reports
 * fill, show and reward events to MyAppflyer. The instance methods only forward to the static
 * ones.
 */
package ZalreNia;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyUnity implements RewardAd {

    /**
     * Both placement arrays are indexed by the id callers pass. The all-ready checks read indexes
     * 0 to 3, so each array needs at least four entries.
     */
    public static String[] InterPlacementId;
    public static String[] RewardPlacementId;

    private static String unityGameID;
    private static boolean testMode;
    public static boolean IsID2;
    /**
     * Holds the reward placement shown last. The finish callback compares against it, so only that
     * placement changes the ad state.
     */
    public static String UnityPlacementId = "rewardedVideo";
    public static Activity activity;
    static {
        Config.getIntersante();
        InterPlacementId = Config.CaptainFishing.UnityInterPlacementId;
        IsID2 = false;
        Config.getIntersante();
        RewardPlacementId= Config.CaptainFishing.UnityRewardPlacementId;
        testMode = false;
        Config.getIntersante();
        unityGameID = Config.CaptainFishing.UnityId;
    }

    public static void initUnity(Activity myActivity ) {
        activity=myActivity;
        Utils.myLog("init");
        // nextInt(5) yields 0 to 4, so about one start in five uses the alternate game ID and sets
        // IsID2.
        int n = new Random().nextInt(5);
        if(n==3){
            unityGameID = "UNITY_GAME_ID_ALT";
            IsID2=true;
        }
        UnityAds.initialize(myActivity, unityGameID, new IUnityAdsListener() {
            //加载成功后回调
            @Override
            public void onUnityAdsReady(String placementId) {
                AdvertisingBox.AdsLoadFinish=true;
                Utils.myLog( "onUnityAdsReady--"+placementId);
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
                MyAppflyer.EventAd_fill(1, 2,"unity", placementId, "SUCCEEDED:");
            }
            //播放开始
            @Override
            public void onUnityAdsStart(String placementId) {
                Utils.myLog( "onUnityAdsStart--"+placementId);
                MyAppflyer.EventAd_show(2, "unity", placementId, 0);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                Utils.myLog("onUnityAdsFinish==str="+placementId+"   FinishState="+finishState);
                // Only the reward placement last set by ShowUnityRewardAd updates state. A finish
                // on any other placement falls through all three branches and changes nothing.
                if (placementId.equals(UnityPlacementId) && finishState == UnityAds.FinishState.COMPLETED) {
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_SUCCEEDED);
                    MyAppflyer.EventAd_reward(0);
                } else if (placementId.equals(UnityPlacementId) && finishState == UnityAds.FinishState.SKIPPED) {
                    // A skip counts as closed, so no reward is given.
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
                } else if (placementId.equals(UnityPlacementId) && finishState == UnityAds.FinishState.ERROR) {
                    AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
                }
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                Utils.myLog("onUnityAdsError--"+message);
                // The error event reports the configured Unity ID rather than unityGameID, so it
                // does not show the alternate ID when that one was chosen.
                Config.getIntersante();
                MyAppflyer.EventAd_fill(0, 2,"unity",Config.CaptainFishing.UnityId,"error:"+message);
            }
        }, testMode);
        // These events go through Utils.logger, which Utils.Allinit assigns before it calls init
        // here.
        Utils.logSentFriendRequestEvent("interstitial_request_3");
        Utils.logSentFriendRequestEvent("reward_request_3");
    }

    public static void ShowUnityRewardAd(int i) {
        // Set before show so the finish callback can match this placement.
        UnityPlacementId = RewardPlacementId[i];
        Utils.myLog("加载成功");
        UnityAds.show(activity, RewardPlacementId[i]);
        // State 5 is set as soon as show is requested. The finish callback later moves it to 1
        // (completed), 3 (skipped) or 2 (error).
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        MyAppflyer.EventAd_request(2, "unity", RewardPlacementId[i]);
        Utils.logSentFriendRequestEvent("reward_show_3");
    }

    public static boolean UnityRewardCanShow(int i) {
        boolean b = UnityAds.isReady(RewardPlacementId[i]);
        Utils.myLog("UnityCanShow==" + b );
        return b;
    }

    /**
     * Every placement is checked and logged. True when any of them is ready.
     */
    public static boolean UnityRewardAllCanShow() {
        boolean b = false;
        for(int i=0;i<4;i++){
            boolean ready = UnityAds.isReady(RewardPlacementId[i]);
            Utils.myLog("UnityRewardAllCanShow==" + i+"=="+ready );
            b = b || ready;
        }
        return b;
    }
    /**
     * Unlike the reward path, this leaves UnityPlacementId unchanged. Finishing an interstitial
     * therefore does not move the state set here, unless it shares a name with the last reward
     * placement.
     */
    public static void ShowUnityInterAd(int i) {
        UnityAds.show(activity, InterPlacementId[i]);
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        MyAppflyer.EventAd_request(2, "unity", InterPlacementId[i]);
        Utils.logSentFriendRequestEvent("interstitial_show_3");
    }

    public static boolean isUnityInterCanShow(int i) {
        boolean b = UnityAds.isReady(InterPlacementId[i]);
        Utils.myLog("UnityAds-isUnityInterCanShow-" + i + "==" + b);
        return b;
    }

    /**
     * Checks indexes 0 to 3 in order and stops at the first ready placement, logging only that
     * index. Nothing is logged when none is ready.
     */
    public static boolean UnityInterAllCanShow() {
        boolean b=false;
        if(UnityAds.isReady(InterPlacementId[0])){
            b=true;
            Utils.myLog("UnityInterAllCanShow==0=="+b);
        }else if(UnityAds.isReady(InterPlacementId[1])){
            b=true;
            Utils.myLog("UnityInterAllCanShow==1=="+b);
        }else if(UnityAds.isReady(InterPlacementId[2])) {
            b = true;
            Utils.myLog("UnityInterAllCanShow==2==" + b);
        }else if(UnityAds.isReady(InterPlacementId[3])) {
            b = true;
            Utils.myLog("UnityInterAllCanShow==3==" + b);
        }
        return b;
    }

    @Override
    public void init(Activity mActivity) {
        initUnity(mActivity);
    }

    @Override
    public  boolean isAllRewardAdReady() {
        return UnityRewardAllCanShow();
    }

    @Override
    public  boolean isAllInterAdReady() {
        return UnityInterAllCanShow();
    }

    @Override
    public void showInter(int id) {
        ShowUnityInterAd(id);
    }

    @Override
    public void showReward(int id) {
        ShowUnityRewardAd(id);
    }


    @Override
    public boolean isInterCanShow(int id) {
        return isUnityInterCanShow(id);
    }

    @Override
    public boolean isRewardCanShow(int id) {
        return UnityRewardCanShow(id);
    }
}
