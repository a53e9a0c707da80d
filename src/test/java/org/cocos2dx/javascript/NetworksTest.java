/*
 * Hands each network's listener its callbacks directly, taking the listener from the SDK object by
 * reflection, and then reads the shared state through AdvertisingBox.callbackAds and the tracking
 * logs. Covers Unity finish states per placement, Unity readiness across placements, the retry
 * delays after Facebook load errors, a Facebook rewarded show and its reload, and AppLovin load
 * failure.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ZalreNia.MyAppLovin;
import ZalreNia.MyFaceBookAd;
import ZalreNia.MyFacebookIntersititialAd;
import ZalreNia.MyUnity;
import ZalreNia.Utils;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appsflyer.j;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.appevents.AppEventsLogger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;

/**
 * The rules of each network's listeners, handed their callbacks as the SDK would.
 */
public class NetworksTest extends AppTestBase {

    @Test
    public void unityFinishSetsStateForItsPlacementOnly() throws Exception {
        // Unity holds one static listener, read with a null instance.
        IUnityAdsListener listener = (IUnityAdsListener) field(UnityAds.class, null, "listener");
        MyUnity.ShowUnityRewardAd(0);
        String placement = MyUnity.RewardPlacementId[0];
        // The state is 5 right after a show starts and before any finish callback.
        assertEquals(5, AdvertisingBox.callbackAds());

        // Completed gives 1 and one reward event; skipped gives 3 and error gives 2.
        listener.onUnityAdsFinish(placement, UnityAds.FinishState.COMPLETED);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals(1, logged(j.TAG, "Fish_video_reward ").size());

        AdvertisingBox.setAdsState(5);
        listener.onUnityAdsFinish(placement, UnityAds.FinishState.SKIPPED);
        assertEquals(3, AdvertisingBox.callbackAds());

        AdvertisingBox.setAdsState(5);
        listener.onUnityAdsFinish(placement, UnityAds.FinishState.ERROR);
        assertEquals(2, AdvertisingBox.callbackAds());

        AdvertisingBox.setAdsState(5);
        // A finish for an interstitial placement leaves 5 and logs no second reward, so only
        // rewarded placements move the state.
        listener.onUnityAdsFinish(MyUnity.InterPlacementId[0], UnityAds.FinishState.COMPLETED);
        assertEquals(5, AdvertisingBox.callbackAds());
        assertEquals(1, logged(j.TAG, "Fish_video_reward ").size());
    }

    @Test
    public void unityRewardIsReadyWhileAnyPlacementIs() {
        // Unity alone is in the order. After placement 3 is shown it is no longer ready, but the
        // reward check still passes because other placements are.
        Utils.putClass(new int[]{2});
        MyUnity.ShowUnityRewardAd(3);
        assertFalse(MyUnity.UnityRewardCanShow(3));
        assertTrue(Utils.IsCanShowReward());
    }

    @Test
    public void facebookLoadErrorRetriesLaterAfterNoFill() throws Exception {
        // No-fill and too-frequent errors wait 60 seconds before the next request; other codes,
        // such as 2001, wait 15 seconds.
        assertRetryAfter(MyFaceBookAd.rewardedVideoAd[0], AdError.NO_FILL_ERROR_CODE, 60_000, "reward_request_1 ");
        // A load error also sets the shared state to failed.
        assertEquals(2, AdvertisingBox.callbackAds());
        assertRetryAfter(MyFaceBookAd.rewardedVideoAd[0], AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE, 60_000, "reward_request_1 ");
        assertRetryAfter(MyFaceBookAd.rewardedVideoAd[0], 2001, 15_000, "reward_request_1 ");
        assertRetryAfter(MyFaceBookAd.interstitialAd[0], AdError.NO_FILL_ERROR_CODE, 60_000, "interstitial_request_1 ");
        assertRetryAfter(MyFacebookIntersititialAd.interstitialAd[0], 2001, 15_000, "interstitial_request_1 ");
    }

    /**
     * Fires onError on the ad's own listener and advances the clock to one millisecond short of
     * ms, expecting no new request. One more millisecond must log exactly one.
     */
    private void assertRetryAfter(Ad ad, int errorCode, long ms, String request) throws Exception {
        ((AdListener) field(Ad.class, ad, "listener")).onError(ad, new AdError(errorCode, "error"));
        int requests = logged(AppEventsLogger.TAG, request).size();
        idle(ms - 1);
        assertEquals(requests, logged(AppEventsLogger.TAG, request).size());
        idle(1);
        assertEquals(requests + 1, logged(AppEventsLogger.TAG, request).size());
    }

    @Test
    public void facebookRewardKeptAfterCloseAndSlotReloads() {
        Utils.putClass(new int[]{0});
        // With Facebook alone, the state is 5 at 300 ms and 1 by 2300 ms. The slot is unloaded
        // until about 4300 ms, when it is loaded again while the reward state stays.
        AdvertisingBox.showAds(0);
        idle(300);
        assertEquals(5, AdvertisingBox.callbackAds());
        idle(2000);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertFalse(MyFaceBookAd.rewardedVideoAd[0].isAdLoaded());
        idle(2000);
        assertTrue(MyFaceBookAd.rewardedVideoAd[0].isAdLoaded());
        assertEquals(1, AdvertisingBox.callbackAds());
    }

    @Test
    public void appLovinFailedLoadSetsFailed() throws Exception {
        MaxAdListener listener = (MaxAdListener) field(MaxInterstitialAd.class, MyAppLovin.rewardedAd, "listener");
        // Fails the rewarded unit's load with an error whose message is no fill.
        listener.onAdLoadFailed("unit", () -> "no fill");
        assertEquals(2, AdvertisingBox.callbackAds());
        // Exactly one failed fill event, with the joined source applovinerror:no fill and state=0.
        assertEquals(1, logged(j.TAG, "Fish_ad_fill ").stream()
                .filter(m -> m.contains("source=applovinerror:no fill") && m.contains("state=0")).count());
    }
}
