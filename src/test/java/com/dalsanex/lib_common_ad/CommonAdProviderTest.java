package com.dalsanex.lib_common_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAds;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.setting.FeedbackActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad provider as screens use it: a scene's ad from the server's ad group, shown through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class CommonAdProviderTest {

    private StandInServer server;
    private Activity activity;
    private ICommonAdProvider ads;
    /**
     * Each listener callback is appended in order, so the tests compare whole sequences.
     */
    private final List<String> events = new ArrayList<>();

    private final AdStatusListener listener = new AdStatusListener() {
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onRewardVerify(boolean verify) {
            events.add("reward " + verify);
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onError() {
            events.add("error");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        ApiHelper.getRequest().appInit().blockingFirst();
        // One video ad in the sign_video group; the scene passed to showRewardVideo must match
        // this key.
        Map<String, Object> video = new HashMap<>();
        video.put("adSlot", "1");
        video.put("adType", "video");
        video.put("platform", "gromore");
        video.put("codeId", "9001");
        server.state().putAdGroup("sign_video", Collections.singletonList(video));
        // Reset in every setup so the load and show counts asserted below cover only this test.
        StandInAds.reset();
        // A started activity for the ads to be shown from.
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ads = ServiceLocator.getCommonAdProvider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Settles at most 60 times until the event arrives. On timeout it returns quietly, and the
     * next assertion fails, showing the events seen.
     */
    private void await(String last) throws InterruptedException {
        for (int i = 0; i < 60 && !events.contains(last); i++) {
            AppStart.settle();
        }
    }

    @Test
    public void rewardVideoIsWatchedToTheEndAndRewarded() throws Exception {
        ads.showRewardVideo("sign_video", activity, listener);
        await("success");
        // Order matters: show, then the reward check, then success.
        assertEquals("[show, reward true, success]", events.toString());
        assertEquals(1, StandInAds.showCount());
    }

    @Test
    public void aLoadErrorReachesTheCaller() throws Exception {
        // The next loads fail with this code and message. The caller only gets onError, and
        // nothing is shown.
        StandInAds.failNextLoads(40001, "no fill");
        ads.showRewardVideo("sign_video", activity, listener);
        await("error");
        assertEquals("[error]", events.toString());
        assertEquals(0, StandInAds.showCount());
    }

    @Test
    public void aPreloadedAdIsReusedWithoutLoadingAgain() throws Exception {
        ads.preloadVideoAd(activity, "sign_video");
        // Preload reports no event to wait for, so it gets a fixed ten settles.
        for (int i = 0; i < 10; i++) {
            AppStart.settle();
        }
        int loads = StandInAds.loadCount();
        assertTrue("preload loaded the ad", loads >= 1);
        ads.showRewardVideo("sign_video", activity, listener);
        await("success");
        assertEquals("[show, reward true, success]", events.toString());
        // Showing must not load again: the count after the show equals the count after the
        // preload.
        assertEquals(loads, StandInAds.loadCount());
    }
}
