/*
 * A step-goal editor. Three pairs of down and up cards all move the same goal by 1000 steps, kept
 * between 1000 and 20000 by the click handlers. The goal starts from the sp_review_steps_goal
 * preference, or 6000 when none is stored. Every change goes through updateGoal, which writes the
 * goal back and refreshes the step, distance and calorie texts. start opens the screen with an
 * rurl extra and does nothing for a null context.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.module_step.metrics.StepUnitConverter;

import java.util.List;

public class ReviewSetGoalActivity extends BaseActivity {

    private int goalSteps;

    private TextView stepsText;
    private TextView distanceText;
    private TextView caloriesText;

    public static void start(Context context, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, ReviewSetGoalActivity.class);
            intent.putExtra("rurl", rurl);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_set_goal;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.module_step_set_goals2);

        // The down and up arrays share indices so that one loop can wire each pair, and both must
        // hold three cards.
        CardView[] downs = new CardView[3];
        CardView step_down = findViewById(R.id.cv_step_down);
        downs[0] = step_down;
        CardView distance_down = findViewById(R.id.cv_distance_down);
        downs[1] = distance_down;
        CardView calories_down = findViewById(R.id.cv_calories_down);
        downs[2] = calories_down;
        CardView[] ups = new CardView[3];
        CardView step_up = findViewById(R.id.cv_step_up);
        ups[0] = step_up;
        CardView distance_up = findViewById(R.id.cv_distance_up);
        ups[1] = distance_up;
        CardView calories_up = findViewById(R.id.cv_calories_up);
        ups[2] = calories_up;
        stepsText = findViewById(R.id.tv_step);
        distanceText = findViewById(R.id.tv_distance);
        caloriesText = findViewById(R.id.tv_calories);

        // All three pairs call the same two methods, so the distance and calorie buttons also
        // change the step goal.
        for (int i = 0; i < downs.length; i++) {
            final View.OnClickListener onClickListener = v -> decreaseGoal(v);
            downs[i].setOnClickListener(onClickListener);
            ups[i].setOnClickListener(v -> increaseGoal(v));
        }

        // The value is read once and shown as stored, even outside 1000 to 20000, until the first
        // click clamps it.
        goalSteps = (int) SpHelper.get(this, "sp_review_steps_goal", 6000);
        updateGoal(goalSteps);
    }

    private void increaseGoal(View view) {
        // At 19500 a click gives 20000 rather than 20500, and at 20000 the goal stays at 20000.
        goalSteps = Math.min((goalSteps + 1000), 20000);
        updateGoal(goalSteps);
    }

    private void decreaseGoal(View view) {
        // A stored 1500 drops to 1000, and 1000 stays 1000.
        goalSteps = Math.max((goalSteps - 1000), 1000);
        updateGoal(goalSteps);
    }

    private void updateGoal(final int goalSteps) {
        // The goal is saved on every change, including the first display from initView, so the
        // default 6000 is written on the first open.
        SpHelper.put(this, "sp_review_steps_goal", goalSteps);
        stepsText.setText(String.valueOf(goalSteps));
        distanceText.setText(String.valueOf(StepUnitConverter.halve(goalSteps)));
        caloriesText.setText(StepUnitConverter.formatCalories(goalSteps));
    }

}
