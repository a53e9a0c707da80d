package org.cocos2dx.javascript;

import ZalreNia.MyAppflyer;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Listener for Unity Ads. Only results for UnityPlacementId change AdsState.
 */
class AdvertisingBox$4 implements IUnityAdsListener{
        final AdvertisingBox box;

        AdvertisingBox$4(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void onUnityAdsReady(String s) {
            AppActivity.myLog("app_Unity_Ads ", "onUnityAdsReady " + s);
            MyAppflyer.getInstance().EventAd_fill(1, 2, "unity", box.UnityPlacementId, "SUCCEEDED:");
        }

        @Override
        public void onUnityAdsStart(String s) {
            AppActivity.myLog("app_Unity_Ads ", "onUnityAdsStart " + s);
            MyAppflyer.getInstance().EventAd_show(2, "unity", box.UnityPlacementId, AdvertisingBox.AdsID);
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            AppActivity.myLog("app_Unity_Ads ","onUnityAdsFinish "+s + " result " + finishState);
            // Finishes on other placements, or with other states, leave AdsState as it is.
            if (s.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.COMPLETED){
                //奖励视频播放完成
                AppActivity.myLog( "app_Unity_Ads "," COMPLETED");
                AdvertisingBox.setAdsState(1);
                MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);

            } else if (s.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.SKIPPED) {
                AppActivity.myLog( "app_Unity_Ads "," SKIPPED");
                // A skip counts as closed, not failed, so no reward is given.
                AdvertisingBox.setAdsState(3);
            } else if (s.equals(box.UnityPlacementId) && finishState == UnityAds.FinishState.ERROR) {
                AppActivity.myLog( "app_Unity_Ads "," ERROR");
                AdvertisingBox.setAdsState(2);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            AppActivity.myLog( "app_Unity_Ads ","onUnityAdsError" + s);
            MyAppflyer.getInstance().EventAd_fill(0, 2, "unity", box.UnityPlacementId, "error:" + s);

            // Any SDK error marks the request failed, whatever the placement.
            AdvertisingBox.setAdsState(2);

        }
    };
