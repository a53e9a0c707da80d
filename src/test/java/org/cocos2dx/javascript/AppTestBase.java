package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import ZalreNia.RewardAd;
import ZalreNia.Utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the manifest joins it: Robolectric creates CustomApplicationClass, then each
 * test launches AppActivity. The ad order is emptied, so each test gives its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The order that the first app start's own config fetch handed to Utils.putClass. */
    static List<Class<?>> startOrder;

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startActivity() throws Exception {
        if (startOrder == null) {
            startOrder = awaitOrder();
        }
        Utils.RewardList.clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Waits for the config fetch's own thread to fill Utils.RewardList, and gives its classes. */
    static List<Class<?>> awaitOrder() throws InterruptedException {
        for (int n = 0; n < 3000 && Utils.RewardList.isEmpty(); n++) {
            Thread.sleep(10);
        }
        List<Class<?>> order = new ArrayList<>();
        for (RewardAd p : Utils.RewardList) {
            order.add(p.getClass());
        }
        return order;
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What a stand-in logged under tag, each message that starts with start. */
    static List<String> logged(String tag, String start) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.DEBUG && item.msg.startsWith(start)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /** A stand-in's private field, such as the listener the ad layer handed it. */
    static Object field(Class<?> owner, Object instance, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(instance);
    }
}
