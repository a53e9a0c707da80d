package ZalreNia;

import android.app.Activity;

import org.cocos2dx.javascript.AdvertisingBox;

/**
 * AdMob backend for RewardAd. Its four interstitial slots and its one rewarded unit live in
 * AdvertisingBox, beside their listeners, so every rewarded id asks the same unit. The static show
 * methods serve every network, in Utils.RewardList order.
 */
public class MyAdmob implements RewardAd {
    /**
     * Set in init. The Facebook interstitial reloads run on its UI thread.
     */
    public static Activity myactivity;

    public static boolean isCanShowAdmobRewardVideo() {
        boolean b = AdvertisingBox.getInstance().isAdMobRewardedVideoLoaded();
        Utils.myLog("isCanShowAdmobRewardVideo==" + b);
        return b;
    }

    public static boolean isCanShowAdmobInter() {
        for (int i = 0; i < 4; i++) {
            if (AdvertisingBox.getInstance().isAdMobInterstitialLoaded(i)) {
                Utils.myLog("isCanShowAdmobInter==" + i + "==true");
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the first ready slot of the first ready network in Utils.RewardList order. With none
     * ready, ad state becomes 2.
     */
    public static void ShowAdmobVideo() {
        for (RewardAd p : Utils.RewardList) {
            for (int i = 0; i < 4; i++) {
                if (p.isRewardCanShow(i)) {
                    p.showReward(i);
                    return;
                }
            }
        }
        Utils.myLog("ShowAdmobVideo-no ad ready");
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
    }

    /**
     * Same order as ShowAdmobVideo, for interstitials.
     */
    public static void ShowAdmobInterstitialAd() {
        for (RewardAd p : Utils.RewardList) {
            for (int i = 0; i < 4; i++) {
                if (p.isInterCanShow(i)) {
                    p.showInter(i);
                    return;
                }
            }
        }
        Utils.myLog("ShowAdmobInterstitialAd-no ad ready");
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_FAILED);
    }

    @Override
    public void init(Activity mActivity) {
        myactivity = mActivity;
        AdvertisingBox.getInstance().initAdmob();
        Utils.logSentFriendRequestEvent("interstitial_request_2");
        Utils.logSentFriendRequestEvent("reward_request_2");
    }

    @Override
    public boolean isAllRewardAdReady() {
        return isCanShowAdmobRewardVideo();
    }

    @Override
    public boolean isAllInterAdReady() {
        return isCanShowAdmobInter();
    }

    @Override
    public void showInter(int i) {
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        AdvertisingBox.getInstance().showAdMobInterstitial(i);
        Utils.logSentFriendRequestEvent("interstitial_show_2");
    }

    @Override
    public void showReward(int i) {
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        AdvertisingBox.getInstance().showAdMobRewardedVideo();
        Utils.logSentFriendRequestEvent("reward_show_2");
    }

    @Override
    public boolean isInterCanShow(int i) {
        return AdvertisingBox.getInstance().isAdMobInterstitialLoaded(i);
    }

    @Override
    public boolean isRewardCanShow(int i) {
        return isCanShowAdmobRewardVideo();
    }
}
