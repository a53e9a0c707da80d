package org.cocos2dx.javascript;

import ZalreNia.MyAppflyer;

import com.google.android.gms.ads.c$a;
import com.google.android.gms.ads.reward.b;
import com.google.android.gms.ads.reward.d;

/**
 * Listener for the AdMob rewarded video. It reports fill, show and reward events and writes the
 * outcome into AdsState.
 */
class AdvertisingBox$3 implements d {
        final AdvertisingBox box;

        AdvertisingBox$3(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void a() {
            // Code to be executed when an ad finishes loading.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdLoaded");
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

            // Starts loading the next rewarded video before the close is recorded.
            box.AdMobRewardedVideoAd.a(box.AdMob_IRewardedVideo_ID,  new c$a().a());

            // 3 = closed
            AdvertisingBox.setAdsState(3);
        }


        @Override
        public void a(b rewardItem) {
            // Code to be executed when the user should be rewarded for watching a video.
            AppActivity.myLog("app_AdMob_Ads ", "onRewarded");
            // 1 = succeeded
            AdvertisingBox.setAdsState(1);
            MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);
        }

        @Override
        public void e() {
            // Code to be executed when the user has left the app.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void a(int i) {
            // Code to be executed when the rewarded video ad
            // fails to load.
            AppActivity.myLog("app_AdMob_Ads ", "onRewardedVideoAdFailedToLoad error:" + i);
            // 2 = failed
            AdvertisingBox.setAdsState(2);
            MyAppflyer.getInstance().EventAd_fill(  0, 2, "admob",  box.AdMob_IRewardedVideo_ID, "error:" + i);
        }

        @Override
        public void f() {
            // Code to be executed when the video has ended.
            AppActivity.myLog( "app_AdMob_Ads ","onRewardedVideoCompleted");
            // Video completion is reported through the click event with type 2.
            MyAppflyer.getInstance().EventAd_click(2,  "admob",  box.AdMob_IRewardedVideo_ID, AdvertisingBox.AdsID);
        }


    };
