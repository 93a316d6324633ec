/*
 * Shows the current week's steps in one StepRecordTable, switchable between steps, distance and
 * calories through a radio group. initView binds the views, labels seven columns from this week's
 * Monday, and loads per-day steps and their average. applyStatusBarStyle reloads both and redraws
 * the checked category. Each show method converts the cached weekSteps and avgSteps and hands
 * them, with a fixed row scale, to the table, so switching category reads nothing new.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.data.StepDataManager;
import com.ralrobex.lib_common.db.DBHelper.StepTable;
import com.ralrobex.lib_common.util.DateUtil;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.StepRecordTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/step/fragment_review_step_record")
public class ReviewStepsRecordFragment extends BaseFragment {

    /**
     * Row values for table.setRows in the step view; distanceRows and calorieRows serve the other
     * two categories the same way, each rising evenly from zero in five rows.
     */
    int[] stepRows = new int[]{0, 10000, 20000, 30000, 40000};
    int[] distanceRows = new int[]{0, 4000, 8000, 12000, 16000};
    int[] calorieRows = new int[]{0, 800, 1600, 2400, 3200};

    private RadioGroup categoryGroup;
    private StepRecordTable table;
    /**
     * Seven per-day counts from loadWeekSteps, with 0 for days without a record; avgSteps is
     * always recomputed right after it.
     */
    private int[] weekSteps;
    private int avgSteps;

    public static void start(Context context, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, ReviewStepsRecordActivity.class);
            intent.putExtra("rurl", rurl);
            context.startActivity(intent);
        }
    }

    /**
     * Each record goes to slot getWeekdayIndex(date) - 1, so a weekday index of 3 lands in arr[2];
     * if two records share a weekday, the later one in the list wins.
     */
    private int[] loadWeekSteps() {
        int[] arr = new int[]{0, 0, 0, 0, 0, 0, 0};
        List<StepTable.DayRecord> dbSteps = StepDataManager.getInstance().getThisWeekSteps();

        Calendar tempCal = Calendar.getInstance();
        for (StepTable.DayRecord ss : dbSteps) {
            long timeInMillis = DateUtil.parseDateTime(ss.date, "yyyy-MM-dd");
            tempCal.setTimeInMillis(timeInMillis);
            int index = DateUtil.getWeekdayIndex(tempCal);
            arr[index - 1] = ss.steps;
        }
        return arr;
    }

    /**
     * Moves to this week's Monday and back one day, so the first add in the loop lands on Monday
     * and the labels run Monday to Sunday.
     */
    private void bindWeekLabels() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.add(Calendar.DAY_OF_WEEK, -1);
        List<String> list = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DAY_OF_WEEK, 1);
            list.add(DateUtil.formatTime(cal.getTimeInMillis(), "MM-dd"));
        }

        table.setCols(list.toArray(new String[]{}));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_step_record;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // 刷新数据
        weekSteps = loadWeekSteps();
        avgSteps = averageOf(weekSteps);

        // check() fires the listener only when the id changes, so rb_step is checked the first
        // time and afterwards the current category is redrawn by a direct call.
        if (categoryGroup.getCheckedRadioButtonId() == View.NO_ID) {
            categoryGroup.check(R.id.rb_step);
        } else {
            onCategoryChanged(categoryGroup, categoryGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    public String getPath() {
        return "review_step_record";
    }

    @Override
    protected void initView(View view) {
        categoryGroup = view.findViewById(R.id.rg_category);
        categoryGroup.setOnCheckedChangeListener(this::onCategoryChanged);
        table = view.findViewById(R.id.srt_table);
        bindWeekLabels();
        weekSteps = loadWeekSteps();
        avgSteps = averageOf(weekSteps);
    }

    private void onCategoryChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_step) {
            showSteps();
        } else if (checkedId == R.id.rb_distance) {
            showDistance();
        } else if (checkedId == R.id.rb_calorie) {
            showCalories();
        }
    }

    /**
     * Divides the whole week's total by today's weekday index, so only days up to today count:
     * 15000 with index 3 gives 5000, and integer division drops any remainder.
     */
    private int averageOf(int[] values) {
        Calendar cal = Calendar.getInstance();
        int weekday = DateUtil.getWeekdayIndex(cal);
        int cnt = 0;

        for (int v : values) {
            cnt += v;
        }

        return cnt / weekday;
    }

    private void showSteps() {
        table.setRows(stepRows);
        table.setAvgProgress(avgSteps);
        table.setProgress(weekSteps);
    }

    private void showDistance() {
        int[] distances = new int[weekSteps.length];
        for (int i = 0; i < weekSteps.length; i++) {
            distances[i] = StepUnitConverter.halve(weekSteps[i]);
        }

        table.setRows(distanceRows);
        table.setAvgProgress(StepUnitConverter.halve(avgSteps));
        table.setProgress(distances);
    }

    private void showCalories() {
        float[] calories = new float[weekSteps.length];
        for (int i = 0; i < weekSteps.length; i++) {
            calories[i] = StepUnitConverter.toCalories(weekSteps[i]);
        }

        table.setRows(calorieRows);
        // The average is truncated to int here, while the per-day calorie values stay float.
        table.setAvgProgress((int) StepUnitConverter.toCalories(avgSteps));
        table.setProgress(calories);
    }

    @Override
    protected List createPresenters() {
        return null;
    }
}
