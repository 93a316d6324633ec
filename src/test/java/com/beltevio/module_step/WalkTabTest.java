package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltevio.lib_step.IStep;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.StepExchangeTipsDialog;
import com.beltevio.module_step.widget.StepRewardDialogActivity;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.start.StepSensor;

import java.util.Calendar;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalkTabTest {

    @Test
    public void walkTabShowsTheServicesCountAndTurnsTheStepsIntoCoins() throws Exception {
        // The finally block stops the server even when an assertion fails.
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
            // The walk tab gets the service count asynchronously, so the test polls instead of
            // reading once.
            AppStart.until("the service's count on the walk tab",
                    () -> String.valueOf(steps).equals(stepText.getText().toString()));

            main.pause().resume(); // back on the tab: it reports today's steps and shows them as a bubble
            BubbleView2 walkBubble = walk.getView().findViewById(R.id.bv_01);
            String unit = app.getString(R.string.module_step_step_unit);
            // The bubble text is the step count followed by the unit string.
            AppStart.until("the walk bubble", () -> (steps + unit).equals(walkBubble.getText()));

            // The balance before the exchange.
            int coins = ServiceLocator.getUserInfoProvider().getCoin();
            walkBubble.performClick();
            AppStart.settle();
            Fragment tips = mainActivity.getSupportFragmentManager().findFragmentByTag(StepExchangeTipsDialog.class.getCanonicalName());
            tips.getView().findViewById(R.id.tv_confirm).performClick(); // watches the ad, takes the reward
            // Ten steps make one coin, with integer division: 2005 steps give 200 coins.
            AppStart.until("the exchanged coins", () -> ServiceLocator.getUserInfoProvider().getCoin() == coins + steps / 10);
            assertEquals(StepRewardDialogActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDaysWalkShowsOnTheStepRecordPages() throws Exception {
        // Seven days back always falls in an earlier week. It shows only in the last-four-weeks
        // bars, never in this week's columns.
        String weekAgo = DateUtil.formatDateTime(System.currentTimeMillis() - 7 * 24 * 3600_000L);
        AppSourceTracker.getDbHelper().insertRecord(new StepRecord.Entry(weekAgo, 7000, 6000)); // a goal page's save
        StepSensor sensor = new StepSensor();
        IStep service = sensor.startService();
        sensor.walkTo(5000);
        int steps = service.getStepValues()[0];
        // Weekday index 1..7 matches column ids v_progress1..v_progress7 and bar position today −
        // 1.
        int today = DateUtil.getWeekdayIndex(Calendar.getInstance());

        Fragment goal = AppStart.showFragment("/step/fragment_review_walk_goal");
        TextView stepText = goal.getView().findViewById(R.id.tv_step);
        AppStart.until("the service's count", () -> String.valueOf(steps).equals(stepText.getText().toString()));
        goal.getView().findViewById(R.id.tv_data_details).performClick(); // 数据详情
        Activity details = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertWeekColumns(details.findViewById(R.id.srt_table), today, steps);

        sensor.walkTo(5100); // the step-record tabs read the service's count without a goal page
        assertWeekColumns(AppStart.showFragment("/step/fragment_review_step_record").getView()
                .findViewById(R.id.srt_table), today, steps + 100);
        Fragment record2 = AppStart.showFragment("/step/fragment_review_step_record2");
        RecyclerView week = record2.getView().findViewById(R.id.srt_week).findViewById(R.id.rv_progress);
        RecyclerView lastWeeks = record2.getView().findViewById(R.id.srt_last_4_week).findViewById(R.id.rv_progress);
        // Waits until today's bar has been bound before reading it.
        AppStart.until("this week's bars", () -> week.findViewHolderForAdapterPosition(today - 1) != null);
        assertEquals(steps + 100, walked(week, today - 1));
        // The earlier entry's 7000 steps appear in one of the four week bars.
        assertTrue(IntStream.range(0, 4).anyMatch(i -> walked(lastWeeks, i) == 7000)); // the earlier day's week
    }

    /** The chart's day columns: today's height shows the steps (first row 10000 of four), the others are empty. */
    private static void assertWeekColumns(View table, int today, int steps) {
        Application app = RuntimeEnvironment.getApplication();
        for (int day = 1; day <= 7; day++) {
            // Columns are looked up by name, so the layout must keep ids v_progress1 to
            // v_progress7.
            View column = table.findViewById(app.getResources().getIdentifier("v_progress" + day, "id", app.getPackageName()));
            float height = ((ConstraintLayout.LayoutParams) column.getLayoutParams()).matchConstraintPercentHeight;
            // Four rows of 10000 make full height 40000: 2000 steps give 0.05.
            assertEquals("day " + day, day == today ? steps / 40000f : 0, height, 1e-4);
        }
    }

    /**
     * The walked steps are held as the bar's secondary progress.
     */
    private static int walked(RecyclerView bars, int position) {
        return ((ProgressBar) bars.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pb_progress))
                .getSecondaryProgress();
    }

    @Test
    public void reviewWalkTabListsTheServersHealthTipsAndOpensOne() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Fragment tab = AppStart.showFragment("/step/fragment_review_walk");
            RecyclerView tips = tab.getView().findViewById(R.id.rv_tips);
            // Needs exactly three tips and at least one laid-out child before child 0 is read.
            AppStart.until("the tips", () -> tips.getAdapter().getItemCount() == 3 && tips.getChildCount() > 0);
            assertEquals("饭后散步半小时", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            tips.getChildAt(0).performClick();
            AppStart.until("the tip's page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // The page URL is built on the local server's port.
            assertEquals("http://127.0.0.1:" + server.port() + "/files/tip-1.html", page.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }
}
