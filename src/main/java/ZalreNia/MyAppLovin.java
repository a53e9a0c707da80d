/*
 * Sets up AppLovin MAX's single interstitial unit and single rewarded unit, reports their loads,
 * shows, clicks and rewards to MyAppflyer, and moves AdvertisingBox's shared ad state from their
 * callbacks. initAppLovin, reached through init, has to run before any readiness or show method,
 * because those dereference the static units it creates. A show sets STATE_START, and the
 * listeners later set STATE_SUCCEEDED on a reward, STATE_CLOSED on a close, or STATE_FAILED on a
 * failed load.
 */
package ZalreNia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.AdvertisingBox;

/**
 * AppLovin backend for RewardAd, with one interstitial unit and one rewarded unit, so every id asks
 * the same unit. A unit loads again after it is closed.
 */
public class MyAppLovin implements RewardAd {
    /**
     * Static, so the listeners and every RewardAd instance share these two units.
     */
    public static MaxInterstitialAd interstitialAd;
    public static MaxRewardedAd rewardedAd;

    public static void initAppLovin(Activity activity) {
        // Called only so that CaptainFishing is non-null before the next two reads.
        Config.getIntersante();
        // Held in final locals so the anonymous listeners can capture them for their tracking
        // calls.
        final String interId = Config.CaptainFishing.AppLovinInterId;
        final String rewardId = Config.CaptainFishing.AppLovinRewardId;

        interstitialAd = new MaxInterstitialAd(interId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The first argument is 1 here and 0 in onAdLoadFailed; the second is 1 for this
                // unit and 2 for the rewarded unit. The tests read these back as state= and type=.
                MyAppflyer.EventAd_fill(1, 1, "applovin", interId, "SUCCEEDED");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                MyAppflyer.EventAd_show(1, "applovin", interId, AdvertisingBox.AdsID);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The reload after a close is the only reload in this class; a failed load is not
                // requested again here.
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
                interstitialAd.loadAd();
                Utils.logSentFriendRequestEvent("interstitial_request_4");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                MyAppflyer.EventAd_click(1, "applovin", interId, AdvertisingBox.AdsID);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Utils.myLog("applovin-inter-onAdLoadFailed=" + error.getMessage());
                // Sets the shared state to failed whether or not a show is in progress.
                // NetworksTest expects callbackAds to return 2 after this.
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
                MyAppflyer.EventAd_fill(0, 1, "applovin", interId, "error:" + error.getMessage());
            }
        });
        interstitialAd.loadAd();
        Utils.logSentFriendRequestEvent("interstitial_request_4");

        // The rewarded unit is taken from the SDK's getInstance rather than a constructor.
        rewardedAd = MaxRewardedAd.getInstance(rewardId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                MyAppflyer.EventAd_fill(1, 2, "applovin", rewardId, "SUCCEEDED");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                MyAppflyer.EventAd_show(2, "applovin", rewardId, AdvertisingBox.AdsID);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Success is set only here, so a rewarded show ends rewarded only when the SDK
                // reports the reward.
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_SUCCEEDED);
                MyAppflyer.EventAd_reward(AdvertisingBox.AdsID);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A close after the reward leaves 1.
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
                rewardedAd.loadAd();
                Utils.logSentFriendRequestEvent("reward_request_4");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                MyAppflyer.EventAd_click(2, "applovin", rewardId, AdvertisingBox.AdsID);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Utils.myLog("applovin-reward-onAdLoadFailed=" + error.getMessage());
                AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
                MyAppflyer.EventAd_fill(0, 2, "applovin", rewardId, "error:" + error.getMessage());
            }
        });
        rewardedAd.loadAd();
        Utils.logSentFriendRequestEvent("reward_request_4");
    }

    public static boolean isAllApplovinRewardAdReady() {
        // Throws a NullPointerException if called before initAppLovin. Every check is also logged.
        boolean b = rewardedAd.isReady();
        Utils.myLog("isAllApplovinRewardAdReady==" + b);
        return b;
    }

    public static boolean isAllApplovinInterAdReady() {
        boolean b = interstitialAd.isReady();
        Utils.myLog("isAllApplovinInterAdReady==" + b);
        return b;
    }

    @Override
    public void init(Activity mActivity) {
        initAppLovin(mActivity);
    }

    @Override
    public boolean isAllRewardAdReady() {
        return isAllApplovinRewardAdReady();
    }

    @Override
    public boolean isAllInterAdReady() {
        return isAllApplovinInterAdReady();
    }

    /**
     * The slot index i is ignored, because there is one unit per format. showAd runs without a
     * readiness check, so callers check isInterCanShow first, as MyAdmob's show loops do.
     */
    @Override
    public void showInter(int i) {
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        interstitialAd.showAd();
        Utils.logSentFriendRequestEvent("interstitial_show_4");
        // The request event is logged after showAd returns, with the id read again from Config.
        Config.getIntersante();
        MyAppflyer.EventAd_request(1, "applovin", Config.CaptainFishing.AppLovinInterId);
    }

    @Override
    public void showReward(int i) {
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        rewardedAd.showAd();
        Utils.logSentFriendRequestEvent("reward_show_4");
        Config.getIntersante();
        MyAppflyer.EventAd_request(2, "applovin", Config.CaptainFishing.AppLovinRewardId);
    }

    /**
     * Every index reports the same unit, so a four-slot loop either picks slot 0 or finds nothing.
     */
    @Override
    public boolean isInterCanShow(int i) {
        return isAllApplovinInterAdReady();
    }

    @Override
    public boolean isRewardCanShow(int i) {
        return isAllApplovinRewardAdReady();
    }
}
