package com.dalsanex.module_wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.openadsdk.StandInAds;
import com.dalsanex.module_wifi.ui.WifiEnhanceActivity;
import com.dalsanex.module_wifi.ui.WifiEnhanceCompleteActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Wi-Fi 安全检测: 一键检测 shows the report's picture ad, then the complete page, which shows its own. */
@RunWith(RobolectricTestRunner.class)
public class WifiEnhanceTest {

    @Test
    public void theCheckShowsItsAdThenTheCompletePageShowsItsOwn() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            ApiHelper.getRequest().appInit().blockingFirst();
            // Reset after init so the show counts below cover only this page's ads.
            StandInAds.reset();
            Application app = RuntimeEnvironment.getApplication();
            ActivityController<WifiEnhanceActivity> enhance = Robolectric.buildActivity(WifiEnhanceActivity.class).setup();
            View check = enhance.get().findViewById(R.id.tv_enhance);
            // The button is clicked only once it is enabled.
            AppStart.until("the server's ad scenes", check::isEnabled);
            check.performClick(); // 一键检测
            AppStart.until("the complete page", () -> shadowOf(app).peekNextStartedActivity() != null);
            // Exactly one show by the time the complete page starts: the check's ad comes first.
            assertEquals("the report's picture ad showed", 1, StandInAds.showCount());
            assertTrue(enhance.get().isFinishing());
            Intent complete = shadowOf(app).getNextStartedActivity();
            assertEquals(WifiEnhanceCompleteActivity.class.getName(), complete.getComponent().getClassName());
            // Robolectric only records the started intent, so the page is built from it by hand.
            Robolectric.buildActivity(WifiEnhanceCompleteActivity.class, complete).setup();
            // Its own ad makes the second show.
            AppStart.until("the complete page's ad", () -> StandInAds.showCount() == 2);
        } finally {
            server.stop();
        }
    }
}
