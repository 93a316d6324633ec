package com.dalsanex.module_wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalsanex.module_wifi.ui.WifiFragment;
import com.dalsanex.module_wifi.ui.WifiFragment2;
import com.dalsanex.module_wifi.ui.widget.BubbleView2;
import com.dalsanex.module_wifi.ui.widget.CountdownTipsDialog;
import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The wifi tab's coin bubbles and the wifi page's banner reward, checked against the server's
 * coins.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBubbleTest {

    @Test
    public void aBubbleOnTheWifiTabPaysOnceThenCountsDownToTheNextOne() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Launches the app as a launcher would; the main page is among the activities this
            // opens.
            AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Its controller is kept to drive the main page's lifecycle later.
            ActivityController<?> main = AppStart.OPENED.stream()
                    .filter(c -> c.get() instanceof MainActivity).findFirst().get();
            MainActivity mainActivity = (MainActivity) main.get();
            WifiFragment2 wifi = (WifiFragment2) mainActivity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WifiFragment2).findFirst().get();
            main.restart().resume(); // the user is on the main page's first tab
            BubbleView2 bubble = wifi.getView().findViewById(R.id.bv_02); // the first coin bubble
            AppStart.until("a coin bubble ready", () -> bubble.getVisibility() == View.VISIBLE && !bubble.isCountingDown());
            // Drained so that the reward page is the first activity started after the tap.
            while (shadowOf(app).getNextStartedActivity() != null) { // screens opened on the way
            }

            // Robolectric's clock runs ahead while the test settles: put the app's server time back in step,
            // as the splash does, so the next bubble's countdown is measured against the server's clock
            ServerTimeManager.getInstance().setServerTime(Instant.now().getEpochSecond());
            // Balance as the app sees it, the base for the award check.
            int coins = ServiceLocator.getUserInfoProvider().getCoin();
            bubble.performClick(); // watches the video, takes the bubble
            AppStart.until("the reward page", () -> shadowOf(app).peekNextStartedActivity() != null);
            Intent reward = shadowOf(app).getNextStartedActivity();
            assertEquals(RewardDialogActivity.class.getName(), reward.getComponent().getClassName());
            // The award shown comes from the reward page's coin extra. 0 would mean none was
            // passed.
            int award = reward.getIntExtra("coin", 0);
            assertNotEquals(0, award);
            AppStart.until("the credited coins", () -> ServiceLocator.getUserInfoProvider().getCoin() == coins + award);
            assertNull("the loading dialog hides once the video loaded",
                    mainActivity.getSupportFragmentManager().findFragmentByTag(BubbleLoadingDialog.class.toString()));

            AppStart.until("the next bubble counting down", bubble::isCountingDown);
            Thread.sleep(1100); // a second tap, not a double tap
            bubble.performClick();
            AppStart.settle();
            CountdownTipsDialog countdown = (CountdownTipsDialog) mainActivity.getSupportFragmentManager()
                    .findFragmentByTag(CountdownTipsDialog.class.getCanonicalName());
            assertNotNull(countdown);
            // A tap while counting down opens only the tip dialog: no activity starts and no coins
            // are paid.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(coins + award, ServiceLocator.getUserInfoProvider().getCoin());

            // the user leaves the app while it counts down: the countdown's end closes its dialog all the same
            main.pause().saveInstanceState(new Bundle()).stop();
            // Idles one second past the dialog's own delay: a showDelay of 30 idles 31 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(countdown.getArguments().getLong("showDelay") + 1));
            assertNull(mainActivity.getSupportFragmentManager().findFragmentByTag(CountdownTipsDialog.class.getCanonicalName()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theWifiPageShowsTheCoinsTheBannerRewardCredits() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            ApiHelper.getRequest().appInit().blockingFirst();
            WifiFragment wifi = AppStart.showFragment("/wifi/fragment_wifi");
            TextView balance = wifi.getView().findViewById(R.id.tv_token);
            TextView banner = wifi.getView().findViewById(R.id.tv_banner);
            AppStart.until("the banner's reward", () -> (Boolean) banner.getTag()); // the server's float config came
            wifi.getView().findViewById(R.id.tv_reward).performClick(); // watches the video, takes the banner's coins
            ServerState.User user = server.state().users().get(0);
            // The balance shows the coin count as a double plus the suffix as it stands, so 300
            // coins read "300.0wd_16".
            AppStart.until("the credited coins", () -> user.coin > 0 && balance.getText().toString().equals((double) user.coin + "wd_16"));
            assertEquals(balance.getText().toString(), banner.getText().toString());
        } finally {
            server.stop();
        }
    }
}
