package com.ralrobex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.ui.HotRestartSplashActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Coming back from the background shows the hot-restart splash only when the server's commonLoad switches it on, and
 * (update's splashHotStart) only after the server's interval away.
 */
@RunWith(RobolectricTestRunner.class)
public class HotRestartTest {

    /**
     * The field initializer runs after Robolectric has set up this test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the hot-restart splash intent started on the way back, or null if there was none.
     */
    private Intent backFromBackground(ActivityController<?> screen, StandInServer server, boolean show, long awayMillis)
            throws InterruptedException {
        // The server's interval is 1 s, so 1100 ms away is over it and 0 ms is under it.
        server.state().setHotSplash(show, 1);
        ServiceLocator.getMain2Provider().onNewcomerGuideCompleted(); // the app loads commonLoad again
        // The stored switch reads -1 until commonLoad first stores it. The wait ends once it
        // matches the server's setting.
        AppStart.until("the server's hot-splash switch", () -> (show ? 1 : 0) == (int) SpHelper.get(app, "splash_every_u_show", -1));
        screen.pause().stop();
        Thread.sleep(awayMillis); // the app measures the time away on the wall clock
        screen.restart().resume(); // restart runs onRestart and onStart
        AppStart.settle(); // the delayed check, then ARouter's interceptors on their own thread
        AppStart.settle();
        Intent next;
        // Every started activity is drained, so none carries over into the next call.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (HotRestartSplashActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void hotSplashAfterBackgroundOnlyWhenTheServerSwitchesItOnAndTheIntervalIsOver() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())); // the splash keeps splashHotStart
            ActivityController<?> screen = AppStart.OPENED.get(AppStart.OPENED.size() - 1);
            shadowOf(screen.get()).setIsTaskRoot(false);
            // 1100 ms is past the interval, so only the switch being off keeps the splash away.
            assertNull(backFromBackground(screen, server, false, 1100));
            assertNull("back within the 1 s interval", backFromBackground(screen, server, true, 0));
            assertEquals(HotRestartSplashActivity.class.getName(), backFromBackground(screen, server, true, 1100).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
