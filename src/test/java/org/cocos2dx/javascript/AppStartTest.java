/*
 * Checks what the app start and the activity start leave behind: the user information string,
 * tracking started once, Audience Network initialized, every network's ad units loaded, and the
 * format of the tracking events. It also checks that losing the active network settles the user
 * with UserFrom 0. Each test relies on AppTestBase having launched AppActivity first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ZalreNia.MyAdmob;
import ZalreNia.MyAppLovin;
import ZalreNia.MyAppflyer;
import ZalreNia.MyFaceBookAd;
import ZalreNia.MyFacebookIntersititialAd;
import ZalreNia.MyUnity;
import ZalreNia.Utils;

import android.app.Application;
import android.net.ConnectivityManager;

import com.appsflyer.j;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void appStartBuildsUserInformationAndStartsTracking() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomApplicationClass);
        // Four comma-separated fields; the second is two numbers joined by *, for example 320*470.
        assertTrue(CustomApplicationClass.UserInformation,
                CustomApplicationClass.UserInformation.matches("[^,]+,\\d+\\*\\d+,[^,]+,[^,]+"));
        // Exactly one start message under the tracker's tag, so one app start starts tracking
        // once.
        assertEquals(1, logged(j.TAG, "tracking started").size());
        assertTrue(AudienceNetworkAds.isInitialized(app));
    }

    @Test
    public void activityStartInitsEveryNetwork() {
        assertSame(activity, Utils.myActivity);
        // Four slots per Facebook array, matching the four-slot show loops.
        for (int i = 0; i < 4; i++) {
            assertTrue(MyFaceBookAd.interstitialAd[i].isAdLoaded());
            assertTrue(MyFaceBookAd.rewardedVideoAd[i].isAdLoaded());
            assertTrue(MyFacebookIntersititialAd.interstitialAd[i].isAdLoaded());
        }
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        // AdMob counts as ready once any one interstitial slot is loaded, together with its single
        // rewarded unit.
        assertTrue(MyAdmob.isCanShowAdmobRewardVideo() && MyAdmob.isCanShowAdmobInter());
        assertTrue(MyUnity.UnityRewardAllCanShow() && MyUnity.UnityInterAllCanShow());
        assertTrue(MyAppLovin.isAllApplovinRewardAdReady() && MyAppLovin.isAllApplovinInterAdReady());
    }

    @Test
    public void trackingEventsCarryGameNameAndValues() {
        // Source and error text are joined with no separator, so facebook and timeout become
        // facebooktimeout.
        MyAppflyer.EventAd_fill(0, 2, "facebook", "id-1", "timeout");
        List<String> fills = logged(j.TAG, "Fish_ad_fill ");
        String fill = fills.get(fills.size() - 1);
        assertTrue(fill, fill.contains("source=facebooktimeout") && fill.contains("platform_id=id-1")
                && fill.contains("state=0") && fill.contains("type=2"));

        Utils.logSentFriendRequestEvent("reward_show_1");
        assertEquals(1, logged(AppEventsLogger.TAG, "reward_show_1 ").size());
        // A show event is logged a second time under show_all, and never under request_all.
        assertEquals(1, logged(AppEventsLogger.TAG, "show_all show_all=reward_show_1").size());
        assertEquals(0, logged(AppEventsLogger.TAG, "request_all request_all=reward_show_1").size());
    }

    @Test
    public void noActiveNetworkSettlesTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        // While a network is present, GetUser stays false.
        Utils.GetUser = false;
        MyAppflyer.UserFrom = 1;
        Utils.isNetWorkAvailable(app);
        assertFalse(Utils.GetUser);

        // With no active network info, isNetWorkAvailable settles the user and resets UserFrom to
        // 0.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Utils.isNetWorkAvailable(app);
        assertTrue(Utils.GetUser);
        assertEquals(0, MyAppflyer.UserFrom);
    }
}
