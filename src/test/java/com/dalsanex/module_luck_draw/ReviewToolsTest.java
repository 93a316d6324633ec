package com.dalsanex.module_luck_draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsanex.module_luck_draw.ui.ReviewEditTurntableOptionActivity;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.start.AppStart;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The review tabs: the coin toss and the decision wheel with its edited options. */
@RunWith(RobolectricTestRunner.class)
public class ReviewToolsTest {

    /**
     * Advances the main looper's clock by this many seconds, running the animations and delayed
     * posts due by then.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void threeTossesShowHeadsOrTailsAndTheirVerdict() throws Exception {
        Fragment toss = AppStart.showFragment("/lock_draw/fragment_review_toss_coin");
        for (int i = 0; i < 3; i++) {
            toss.getView().findViewById(R.id.iv_toss).performClick();
            // Four seconds per toss, so each toss finishes before the next click.
            idle(4);
        }
        LinearLayout results = toss.getView().findViewById(R.id.ll_result);
        assertEquals(3, results.getChildCount());
        int heads = 0;
        for (int i = 0; i < 3; i++) {
            String side = ((TextView) results.getChildAt(i)).getText().toString();
            assertTrue(side, side.equals("正") || side.equals("反"));
            heads += side.equals("正") ? 1 : 0;
        }
        String[] verdicts = {"Amazing!!!", "Good!", "Nice!", "Excellent!!!"}; // by the number of heads
        // The number of heads indexes the verdicts: 0 heads gives Amazing!!!, 3 gives
        // Excellent!!!.
        assertEquals(verdicts[heads], ((TextView) toss.getView().findViewById(R.id.tv_evaluation)).getText().toString());
    }

    @Test
    public void editedOptionsSurviveReopeningAndTheSpinShowsOneOfThem() throws Exception {
        AppStart.showFragment("/lock_draw/fragment_review_turntable"); // first visit: the default wheel
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewEditTurntableOptionActivity.class)
                .putExtra("model", AppSourceTracker.getTurntableDBHelper().query(1));
        // Opened with wheel 1 as the first visit stored it.
        Activity edit = Robolectric.buildActivity(ReviewEditTurntableOptionActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_question)).setText("晚饭吃什么?");
        RecyclerView options = edit.findViewById(R.id.rv_option);
        EditText first = options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_option);
        // The text is set between requestFocus and clearFocus, as typing into the field would be.
        first.requestFocus();
        first.setText("饺子");
        first.clearFocus();
        edit.findViewById(R.id.cv_save).performClick();
        assertTrue(edit.isFinishing());

        // A new fragment reads the wheel back, so the saved question and first option must
        // reappear.
        Fragment wheel = AppStart.showFragment("/lock_draw/fragment_review_turntable");
        assertEquals("晚饭吃什么?", ((TextView) wheel.getView().findViewById(R.id.tv_question)).getText().toString());
        assertEquals("饺子", ((RadioButton) wheel.getView().findViewById(R.id.rb_item1)).getText().toString());

        wheel.getView().findViewById(R.id.iv_start).performClick();
        // Seven seconds lets the spin come to rest before the checked option is read.
        idle(7);
        RadioGroup group = wheel.getView().findViewById(R.id.rg_turntable);
        String shown = ((RadioButton) wheel.getView().findViewById(group.getCheckedRadioButtonId())).getText().toString();
        // Whatever the spin lands on must be one of the stored options.
        assertTrue(shown, AppSourceTracker.getTurntableDBHelper().query(1).options.contains(shown));

        wheel.getView().findViewById(R.id.tv_edit).performClick();
        // tv_edit opens the wheel list; follow builds the started intent into its activity.
        Activity wheels = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        wheels.findViewById(R.id.cv_add).performClick(); // 添加转盘: a new wheel in the editor
        RecyclerView added = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .findViewById(R.id.rv_option);
        added.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_add).performClick(); // 添加选项
        AppStart.settle();
        assertEquals(4, added.getAdapter().getItemCount()); // the two options a wheel needs, one more and 添加选项
    }
}
