package org.cocos2dx.javascript;

import ZalreNia.MyAppflyer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Listener for the Facebook rewarded video. It writes the outcome into AdsState and schedules
 * reloads itself.
 */
class AdvertisingBox$5 implements RewardedVideoAdListener {
        final AdvertisingBox box;

        AdvertisingBox$5(AdvertisingBox box) {
            this.box = box;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Rewarded video ad failed to load
            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad failed to load: " + adError.getErrorMessage());
            AdvertisingBox.setAdsState(2);
            MyAppflyer.getInstance().EventAd_fill( 0, 2, "facebook", box.YOUR_FB_PLACEMENT_ID, "error:" + adError.getErrorMessage());

            // No-fill and load-too-frequently errors pick the long 60000 ms retry. Every other
            // error picks 15000 ms.
            if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE || adError.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
                box.noFillError = true;
            } else {
                box.noFillError = false;
            }
            // A retry is scheduled after every error, so loading keeps repeating until one
            // succeeds.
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
            // The impression fires when the video starts, so that is when the show event is
            // logged.
            MyAppflyer.getInstance().EventAd_show(2, "facebook", box.YOUR_FB_PLACEMENT_ID, AdvertisingBox.AdsID);
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            AppActivity.myLog("app_Facebook_Ads ", "Rewarded video completed!");
            // Completion is the reward point. A close after it leaves 1.
            AdvertisingBox.setAdsState(1);
            MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);

        }

        @Override
        public void onRewardedVideoClosed() {
            // The Rewarded Video ad was closed - this can occur during the video
            // by closing the app, or closing the end card.

            AppActivity.myLog( "app_Facebook_Ads ","Rewarded video ad closed!");
            // A close can come mid-video. It only takes effect if no reward was recorded.
            AdvertisingBox.setAdsState(3);

            // Schedules the next load 2000 ms after the close.
            box.adCloseDelayToLoadVideo();
        }
    };
