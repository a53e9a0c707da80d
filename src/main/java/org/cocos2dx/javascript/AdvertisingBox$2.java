package org.cocos2dx.javascript;

import ZalreNia.MyAppflyer;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c$a;

/**
 * Listener for one interstitial slot. The slot index is fixed at construction and used to look up
 * the unit id and the ad object.
 */
class AdvertisingBox$2 extends a_2 {
        final AdvertisingBox box;
        private int id;
        final  int adsId;

        AdvertisingBox$2(AdvertisingBox box, final int ii) {
            this.box = box;
            this.adsId=ii;

            // id copies adsId, so the logs, the events and the reload all use the same slot.
            id=adsId;
        }

        @Override
        public void a() {
            // Code to be executed when an ad finishes loading.
            AdvertisingBox.AdsLoadFinish = true;
            AppActivity.myLog("app_AdMob_Ads ", "onAdLoaded id=" + id);
            MyAppflyer.getInstance().EventAd_fill(1, 1, "admob",  box.getAdmobAdsId(id), "SUCCEEDED");
            AdvertisingBox.AdsLoadFinish = true;

        }

        /**
         * A failed interstitial load leaves AdsState untouched.
         */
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
            // Requests the next ad for the same slot as soon as this one closes, so a later show
            // of that slot has one loading.
            box.AdMobInterstitialAd[id].a(new c$a().a());
        }



    }
