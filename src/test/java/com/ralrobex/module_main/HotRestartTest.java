package com.ralrobex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.setting.FeedbackActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.ui.HotRestartSplashActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Coming back from the background shows the hot-restart splash only when the server's commonLoad switches it on. */
@RunWith(RobolectricTestRunner.class)
public class HotRestartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent backFromBackground(ActivityController<FeedbackActivity> screen, StandInServer server, boolean show)
            throws InterruptedException {
        server.state().setHotSplash(show, 30);
        ServiceLocator.getMain2Provider().onNewcomerGuideCompleted(); // the app loads commonLoad again
        AppStart.until("the server's hot-splash switch", () -> (show ? 1 : 0) == (int) SpHelper.get(app, "splash_every_u_show", -1));
        screen.pause().stop();
        screen.restart().resume(); // restart runs onRestart and onStart
        AppStart.settle(); // the delayed check, then ARouter's interceptors on their own thread
        AppStart.settle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (HotRestartSplashActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void hotSplashAfterBackgroundOnlyWhenTheServerSwitchesItOn() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            ApiHelper.getRequest().appInit().blockingFirst();
            ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class).setup();
            shadowOf(screen.get()).setIsTaskRoot(false);
            assertNull(backFromBackground(screen, server, false));
            assertEquals(HotRestartSplashActivity.class.getName(), backFromBackground(screen, server, true).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
