package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevio.lib_step.IStep;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.StepExchangeTipsDialog;
import com.beltevio.module_step.widget.StepRewardDialogActivity;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.start.StepSensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalkTabTest {

    @Test
    public void walkTabShowsTheServicesCountAndTurnsTheStepsIntoCoins() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            StepSensor sensor = new StepSensor();
            IStep service = sensor.startService();
            sensor.walkTo(5000);
            int steps = service.getStepValues()[0];
            Application app = RuntimeEnvironment.getApplication();
            AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

            ActivityController<?> main = AppStart.OPENED.stream()
                    .filter(c -> c.get() instanceof MainActivity).findFirst().get();
            MainActivity mainActivity = (MainActivity) main.get();
            WalkFragment2 walk = (WalkFragment2) mainActivity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WalkFragment2).findFirst().get();
            RxBus.getDefault().post("to_new_walk", null); // the app's own switch to the walk tab
            main.restart().resume(); // the user is back on the main page, on the walk tab
            TextView stepText = walk.getView().findViewById(R.id.tv_step);
            AppStart.until("the service's count on the walk tab",
                    () -> String.valueOf(steps).equals(stepText.getText().toString()));

            main.pause().resume(); // back on the tab: it reports today's steps and shows them as a bubble
            BubbleView2 walkBubble = walk.getView().findViewById(R.id.bv_01);
            String unit = app.getString(R.string.module_step_step_unit);
            AppStart.until("the walk bubble", () -> (steps + unit).equals(walkBubble.getText()));

            int coins = ServiceLocator.getUserInfoProvider().getCoin();
            walkBubble.performClick();
            AppStart.settle();
            Fragment tips = mainActivity.getSupportFragmentManager().findFragmentByTag(StepExchangeTipsDialog.class.getCanonicalName());
            tips.getView().findViewById(R.id.tv_confirm).performClick(); // watches the ad, takes the reward
            AppStart.until("the exchanged coins", () -> ServiceLocator.getUserInfoProvider().getCoin() == coins + steps / 10);
            assertEquals(StepRewardDialogActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void reviewWalkTabListsTheServersHealthTipsAndOpensOne() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Fragment tab = AppStart.showFragment("/step/fragment_review_walk");
            RecyclerView tips = tab.getView().findViewById(R.id.rv_tips);
            AppStart.until("the tips", () -> tips.getAdapter().getItemCount() == 3 && tips.getChildCount() > 0);
            assertEquals("饭后散步半小时", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            tips.getChildAt(0).performClick();
            AppStart.until("the tip's page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://127.0.0.1:" + server.port() + "/files/tip-1.html", page.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }
}
