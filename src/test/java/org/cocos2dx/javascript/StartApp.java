package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import ZalreNia.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command runs this under Robolectric (it is not one of the tests): the host
 * has created the manifest's application; this launches AppActivity, lets 31 s pass, then makes
 * the script side's calls in its place, showAds and a poll of callbackAds every 500 ms, and
 * closes the activity. What the app logs is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The application's config fetch runs on its own thread; the ads wait for its order.
        while (Utils.RewardList.isEmpty()) {
            Thread.sleep(10);
        }
        AppActivity.myLog("app-android", "application " + RuntimeEnvironment.getApplication().getClass().getName()
                + " UserInformation=" + CustomApplicationClass.UserInformation);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        for (int id : new int[]{3, 8}) {
            AdvertisingBox.showAds(id);
            for (int n = 0; n < 6; n++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
                AdvertisingBox.callbackAds();
            }
        }
        controller.pause().stop().destroy();
    }
}
