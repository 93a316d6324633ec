/*
 * Shows this week's walking record. Each day's step count is read from AppSourceTracker under a
 * key built from its date, then summed and averaged. StepUnitConverter turns the counts into
 * calories and distance for three ItemRecordTableView charts and their total and average labels.
 * initView fixes each chart's row scale, and applyStatusBarStyle recomputes everything on every
 * call; there is no presenter.
 */
package com.beltevio.module_step;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.DateUtil;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.ItemRecordTableView;

import java.util.Calendar;
import java.util.List;

@Route(path = "/step/fragment_review_walk_record")
public class ReviewWalkRecordFragment extends BaseFragment {

    private TextView averageStepsText;
    private TextView totalCaloriesText;
    private TextView averageCaloriesText;
    private TextView averageKmText;
    private ItemRecordTableView stepsTable;
    private ItemRecordTableView caloriesTable;
    private ItemRecordTableView kmTable;
    private TextView totalStepsText;
    private TextView totalKmText;

    /**
     * Builds seven daily counts, starting at the first day of the week as DateUtil indexes it. The
     * calendar moves back weekDay-1 days. Each pass then steps forward i days, reads, and steps
     * back, so the base stays on day one. For example, with index 3 it moves back 2 days, and slot
     * 2 is today.
     */
    private int[] getWeekSteps() {
        Calendar calendar = Calendar.getInstance();
        int weekDay = DateUtil.getWeekdayIndex(calendar);

        int[] steps = new int[7];

        calendar.add(Calendar.DAY_OF_MONTH, 1 - weekDay);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, i);
            long time = calendar.getTimeInMillis();
            int sv = readStepsAt(time);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            steps[i] = sv;
        }
        return steps;
    }

    private void refreshStats() {
        final int[] steps = getWeekSteps();
        Calendar calendar = Calendar.getInstance();
        int day = DateUtil.getWeekdayIndex(calendar);

        int total = 0;
        for (int t : steps) {
            total += t;
        }
        // The average divides the week total by today's weekday index, that is, by the days
        // elapsed so far. Integer division truncates, so a total of 9001 on index 3 gives 3000.
        int avg = total / day;
        totalStepsText.setText(String.valueOf(total));
        averageStepsText.setText(getString(R.string.module_step_average_steps, avg));
        stepsTable.setProgress(steps);

        // The per-day calorie and distance arrays only feed the charts. The total and average
        // labels below are formatted directly from the integer step counts.
        float[] calories = new float[7];
        for (int i = 0; i < steps.length; i++) {
            calories[i] = StepUnitConverter.toCalories(steps[i]);
        }
        totalCaloriesText.setText(StepUnitConverter.formatCalories(total));
        averageCaloriesText.setText(getString(R.string.module_step_average_calories, StepUnitConverter.formatCalories(avg)));
        caloriesTable.setProgress(calories);

        float[] distances = new float[7];
        for (int i = 0; i < steps.length; i++) {
            distances[i] = StepUnitConverter.toDistance(steps[i]);
        }
        totalKmText.setText(StepUnitConverter.formatDistance(total));
        averageKmText.setText(getString(R.string.module_step_average_km, StepUnitConverter.formatDistance(avg)));
        kmTable.setProgress(distances);
    }

    @Override
    protected void initView(View root) {
        totalStepsText = root.findViewById(R.id.tv_total_steps);
        averageStepsText = root.findViewById(R.id.tv_average_steps);
        stepsTable = root.findViewById(R.id.irt_steps);
        // Row values set each chart's scale: steps run 0 to 14000 in steps of 2000, calories 0 to
        // 1750 in steps of 250, and distance 0 to 7.
        stepsTable.setRows(new int[]{0, 2000, 4000, 6000, 8000, 10000, 12000, 14000});
        totalCaloriesText = root.findViewById(R.id.tv_total_calories);
        averageCaloriesText = root.findViewById(R.id.tv_average_calories);
        caloriesTable = root.findViewById(R.id.irt_calories);
        caloriesTable.setRows(new int[]{0, 250, 500, 750, 1000, 1250, 1500, 1750});
        totalKmText = root.findViewById(R.id.tv_total_km);
        averageKmText = root.findViewById(R.id.tv_average_km);
        kmTable = root.findViewById(R.id.irt_km);
        kmTable.setRows(new int[]{0, 1, 2, 3, 4, 5, 6, 7});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_record;
    }


    @Override
    protected List createPresenters() {
        // Returns null because this page uses no presenter.
        return null;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Recomputes on every call, so counts recorded since the last display appear.
        refreshStats();
    }


    /**
     * 根据时间获取当天步数
     */
    private int readStepsAt(long time) {
        // The key is the prefix plus the day formatted as yyyy-MM-dd. A missing value makes
        // parseInt throw, as does a non-integer one, and either case yields 0, so the day counts
        // as no steps.
        String value = AppSourceTracker.getInstance().get("key_sport_record_" + DateUtil.formatTime(time, "yyyy-MM-dd"));
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            ///avoid crash
            return 0;
        }
    }

    @Override
    public String getPath() {
        return "review_walk_record";
    }
}
