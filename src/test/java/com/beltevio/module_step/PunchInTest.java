package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevio.module_step.widget.PunchInSuccessDialogActivity;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.start.AppStart;
import com.ralrobex.start.StepSensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchInTest {

    @Test
    public void aReachedMilestoneIsPunchedInOnceADay() throws Exception {
        StepSensor sensor = new StepSensor();
        sensor.startService();
        sensor.walkTo(5000); // today's count starts at 1500..2499: the 1000-step milestone is reached
        Fragment punchIn = AppStart.showFragment("/step/fragment_review_punch_in");
        RecyclerView today = punchIn.getView().findViewById(R.id.rv_punch_in_today);
        TextView count = punchIn.getView().findViewById(R.id.tv_punch_in_count_today);
        // Row 1 is the 1000-step milestone. The test waits until the service count has arrived and
        // the row offers "打卡".
        AppStart.until("the service's steps", () -> today.findViewHolderForAdapterPosition(1) != null
                && "打卡".equals(((TextView) today.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_status)).getText().toString()));

        today.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick();
        AppStart.settle();
        // A successful punch-in opens the success dialog activity.
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PunchInSuccessDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("今日已打卡1次，已连续打卡1天", dialog.getStringExtra("tips")); // the streak, not the milestones' sum
        assertEquals("1", count.getText().toString());

        today.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick(); // again
        AppStart.settle();
        // A second tap on the same milestone only shows the repeat toast for "1000". The stored
        // records and the count stay at one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.module_step_repeat_punch_in_tips, "1000"),
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppSourceTracker.punchInRecords().queryByDate(DateUtil.formatNow("yyyy-MM-dd")).size());
        assertEquals("1", count.getText().toString());

        // the 5000-step milestone is not reached yet: tapping it records nothing
        today.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_status).performClick();
        AppStart.settle();
        // Still the one record from the 1000-step punch-in.
        assertEquals(1, AppSourceTracker.punchInRecords().queryByDate(DateUtil.formatNow("yyyy-MM-dd")).size());
    }
}
