/*
 * Runs the script side's calls from end to end against the loaded ad units: showAds with a request
 * id, then the clock advanced, then callbackAds read. Checks that the order set by Utils.putClass
 * decides which network plays, that readiness and failure follow that order, that interstitials
 * are throttled and gated by upgrade count, and that rewarded shows end rewarded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ZalreNia.MyUnity;
import ZalreNia.Utils;

import com.facebook.appevents.AppEventsLogger;

import org.junit.Test;

/**
 * The script side's calls: showAds, then callbackAds polled; the order in Utils.RewardList picks
 * the network (0 Facebook, 1 AdMob, 2 Unity, 3 AppLovin).
 */
public class ShowAdsTest extends AppTestBase {

    @Test
    public void rewardedVideoReportsShowingThenRewardAndCloseKeepsIt() {
        // AdMob first, then Facebook. Id 3 is a rewarded request, so AdMob's single rewarded unit
        // plays.
        Utils.putClass(new int[]{1, 0});
        AdvertisingBox.showAds(3);
        // Still 0 before the clock moves, because the show runs only after a posted delay.
        assertEquals(0, AdvertisingBox.callbackAds());
        idle(300);
        assertEquals(5, AdvertisingBox.callbackAds());
        assertEquals(1, logged(AppEventsLogger.TAG, "reward_show_2 ").size());
        idle(1000);
        // The reward sets 1, and the later close keeps it.
        assertEquals(1, AdvertisingBox.callbackAds());
        idle(1000);
        assertEquals(1, AdvertisingBox.callbackAds());
    }

    @Test
    public void interstitialIdShowsFirstReadyNetwork() {
        Utils.putClass(new int[]{1, 0});
        // Id 8 asks for an interstitial. AdMob's slot 0 is ready first, so it plays and Facebook's
        // does not, and the slot then reports not loaded.
        AdvertisingBox.showAds(8);
        idle(300);
        assertEquals(5, AdvertisingBox.callbackAds());
        assertFalse(AdvertisingBox.getInstance().AdMobInterstitialAd[0].a());
        assertEquals(1, logged(AppEventsLogger.TAG, "interstitial_show_2 ").size());
        assertEquals(0, logged(AppEventsLogger.TAG, "interstitial_show_1 ").size());
    }

    @Test
    public void noReadyNetworkEndsInFailed() {
        Utils.putClass(new int[]{1});
        AdvertisingBox.showAds(3);
        idle(300);
        // The only rewarded unit is playing, so the next request finds none ready.
        AdvertisingBox.showAds(4);
        idle(300);
        // With AdMob alone and its only rewarded unit busy, the show loop finds nothing and sets
        // 2.
        assertEquals(2, AdvertisingBox.callbackAds());
    }

    @Test
    public void readinessFollowsTheOrder() {
        Utils.putClass(new int[]{1});
        assertTrue(AdvertisingBox.isCanShowAdmobRewardVideo());
        assertTrue(Utils.IsCanShowInter());
        // With an empty order nothing is ready, and the failed reward check also sets the state to
        // 2.
        Utils.RewardList.clear();
        assertFalse(Utils.IsCanShowReward());
        assertEquals(2, AdvertisingBox.callbackAds());
        assertFalse(Utils.IsCanShowInter());
    }

    @Test
    public void interstitialsWithinFiveSecondsShowOnce() {
        Utils.putClass(new int[]{1});
        // nowtime 0 lets the first interstitial through; the second call within five seconds is
        // dropped.
        Utils.nowtime = 0;
        Utils.showInter();
        Utils.showInter();
        idle(1000);
        assertEquals(1, logged(AppEventsLogger.TAG, "interstitial_show_2 ").size());
    }

    @Test
    public void everyThirdUpgradeAsksForAnInterstitial() {
        Utils.putClass(new int[]{1});
        Utils.nowtime = 0;
        // Three calls, one of them with a different event name, show nothing; the next upgrade_gun
        // call shows one interstitial.
        Utils.upgradeCount = 0;
        Utils.ShowUpgradeIntersititial("upgrade_gun");
        Utils.ShowUpgradeIntersititial("buy_gun");
        Utils.ShowUpgradeIntersititial("upgrade_gun");
        idle(1000);
        assertEquals(0, logged(AppEventsLogger.TAG, "interstitial_show_2 ").size());
        Utils.ShowUpgradeIntersititial("upgrade_gun");
        idle(1000);
        assertEquals(1, logged(AppEventsLogger.TAG, "interstitial_show_2 ").size());
    }

    @Test
    public void orderPicksTheNetwork() {
        // Unity first, so the rewarded request uses Unity's placement 0 and logs reward_show_3,
        // not Facebook's reward_show_1.
        Utils.putClass(new int[]{2, 0});
        AdvertisingBox.showAds(3);
        idle(300);
        assertEquals(MyUnity.RewardPlacementId[0], MyUnity.UnityPlacementId);
        assertEquals(1, logged(AppEventsLogger.TAG, "reward_show_3 ").size());
        assertEquals(0, logged(AppEventsLogger.TAG, "reward_show_1 ").size());
    }

    @Test
    public void appLovinRewardedEndsRewarded() {
        // AppLovin alone: the rewarded show moves from 5 to 1 once the reward callback arrives,
        // and logs reward_show_4.
        Utils.putClass(new int[]{3});
        AdvertisingBox.showAds(3);
        idle(300);
        assertEquals(5, AdvertisingBox.callbackAds());
        idle(2000);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals(1, logged(AppEventsLogger.TAG, "reward_show_4 ").size());
    }
}
