/*
 * Checks how MyHttp.getAdov turns a fetched JSON config into the network order in
 * Utils.RewardList, the version and the user status, with FakeHttps serving the body. fetch
 * empties the list, starts getAdov and waits for its thread to refill the list, so every check
 * runs after that fetch has finished.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ZalreNia.MyAdmob;
import ZalreNia.MyAppLovin;
import ZalreNia.MyAppflyer;
import ZalreNia.MyFaceBookAd;
import ZalreNia.MyHttp;
import ZalreNia.MyUnity;
import ZalreNia.Utils;

import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * MyHttp.getAdov with the config served by FakeHttps; versionCode 1 reads element 0.
 */
public class RemoteConfigTest extends AppTestBase {
    static final String URL = "https://adconfig.example/c.json";
    /**
     * Network indexes 0 to 3 in their default order, taken whenever no usable config arrives.
     */
    static final List<Class<?>> DEFAULT_ORDER = asList(MyFaceBookAd.class, MyAdmob.class, MyUnity.class, MyAppLovin.class);

    @After
    public void stopServing() {
        FakeHttps.clear(URL);
    }

    static List<Class<?>> fetch(String body) throws InterruptedException {
        // Without a route, the request goes to the real https handler.
        if (body == null) {
            FakeHttps.clear(URL);
        } else {
            FakeHttps.serve(URL, body);
        }
        Application app = RuntimeEnvironment.getApplication();
        Utils.RewardList.clear();
        MyHttp.getAdov(app, app, app);
        return awaitOrder();
    }

    @Test
    public void appStartFetchesTheOrder() {
        // No config is served at app start, so the default order is taken.
        assertEquals(DEFAULT_ORDER, startOrder);
    }

    @Test
    public void configGivesOrderAndVersion() throws Exception {
        Utils.GetUser = false;
        // advo lists network indexes in show order, so [2,0,1,3] puts Unity first and AppLovin
        // last. version is copied, and status 1 leaves the user unsettled.
        List<Class<?>> order = fetch("[{\"advo\":[2,0,1,3],\"version\":5,\"status\":1}]");
        assertEquals(asList(MyUnity.class, MyFaceBookAd.class, MyAdmob.class, MyAppLovin.class), order);
        assertEquals(5, MyHttp.version);
        assertFalse(Utils.GetUser);
    }

    @Test
    public void statusZeroSettlesTheUser() throws Exception {
        Utils.GetUser = false;
        MyHttp.isstatus = false;
        MyAppflyer.UserFrom = 1;
        // status 0 sets isstatus, resets UserFrom to 0 and settles the user, as losing the network
        // does.
        fetch("[{\"advo\":[1],\"version\":2,\"status\":0}]");
        assertTrue(MyHttp.isstatus);
        assertEquals(0, MyAppflyer.UserFrom);
        assertTrue(Utils.GetUser);
    }

    @Test
    public void badOrMissingConfigGivesDefaultOrder() throws Exception {
        // Unparsable JSON and a missing config both fall back to the default order.
        assertEquals(DEFAULT_ORDER, fetch("not json"));
        assertEquals(DEFAULT_ORDER, fetch(null));
    }
}
