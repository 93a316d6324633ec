/*
 * Feeds a seven-day chart for the current week from stored week records, switchable between steps,
 * distance and calories. refreshData loads the per-day steps and their average, then redraws
 * whichever type selectedType holds; switchChartType only redraws from the cached arrays. Distance
 * and calories are derived from steps through StepUnitConverter, and each type is sent with its
 * own fixed axis levels. init sends the week's date labels before the first load.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.WeekRecord;
import com.ralrobex.lib_common.util.DateUtil;
import com.beltevio.module_step.mvp.contract.StepCounterContract;
import com.beltevio.module_step.metrics.StepUnitConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StepChartPresenter extends BasePresenter<StepCounterContract.View2> implements StepCounterContract.Presenter {

    /**
     * Fixed levels handed to the view with each data set, one array per chart type.
     */
    private final int[] stepLevels = {0, 10000, 20000, 30000, 40000};
    private final int[] distanceLevels = {0, 4000, 8000, 12000, 16000};
    private final int[] calorieLevels = {0, 800, 1600, 2400, 3200};

    private int[] weekSteps;
    private int averageSteps;
    /**
     * Remembered so that reloads redraw the type last chosen.
     */
    private int selectedType; // 0=steps, 1=distance, 2=calories

    private int[] loadWeeklyValues() {
        int[] values = {0, 0, 0, 0, 0, 0, 0};
        List<WeekRecord.WeekRecordRow> records = AppSourceTracker.weekRecords().queryThisWeek();
        Calendar cal = Calendar.getInstance();
        for (WeekRecord.WeekRecordRow r : records) {
            long time = DateUtil.parseDateTime(r.date, "yyyy-MM-dd");
            cal.setTimeInMillis(time);
            // Shifts DateUtil's weekday index down by one to address the seven-slot array. Days
            // without a record stay 0, and a later row for the same day overwrites an earlier one.
            int idx = DateUtil.getWeekdayIndex(cal) - 1;
            values[idx] = r.steps;
        }
        return values;
    }

    private void showWeekDates() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // Moves to Monday of the current week and then one day back, so the loop's
        // add-before-format yields Monday through Sunday as "MM-dd" labels.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_WEEK, -1);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            c.add(Calendar.DAY_OF_WEEK, 1);
            dates.add(DateUtil.formatTime(c.getTimeInMillis(), "MM-dd"));
        }
        view.onCounterNames(dates.toArray(new String[0]));
    }

    private void showSteps() {
        view.onCounterArrays(stepLevels, averageSteps, weekSteps);
    }

    private void showDistance() {
        int[] distance = new int[weekSteps.length];
        for (int i = 0; i < weekSteps.length; i++) {
            // Each day is converted on its own, so distance keeps the same weekday slots as steps.
            distance[i] = StepUnitConverter.halve(weekSteps[i]);
        }
        view.onCounterArrays(distanceLevels,
                StepUnitConverter.halve(averageSteps), distance);
    }

    private void showCalories() {
        int[] calories = new int[weekSteps.length];
        for (int i = 0; i < weekSteps.length; i++) {
            // Casting to int drops fractional calories.
            calories[i] = (int) StepUnitConverter.toCalories(weekSteps[i]);
        }
        view.onCounterArrays(calorieLevels,
                (int) StepUnitConverter.toCalories(averageSteps), calories);
    }

    // ========== Presenter implementations ==========

    @Override
    public void saveRecord(int stepCount, int calories) {
        AppSourceTracker.weekRecords().save(
                new WeekRecord.WeekRecordRow(DateUtil.getTodayDate(), stepCount, calories));
        // After saving today's row, both the home value and the chart are refreshed so the new
        // count shows at once.
        showRecords();
        refreshData();
    }

    @Override
    public void showRecords() {
        view.onWalkHomeValue(AppSourceTracker.weekRecords().queryToday());
    }

    @Override
    public void init() {
        showWeekDates();
        refreshData();
    }

    public void refreshData() {
        weekSteps = loadWeeklyValues();
        averageSteps = averageOf(weekSteps);
        switchChartType(selectedType);
    }

    @Override
    public void switchChartType(int type) {
        // The type is saved before the null check, so a choice made before data loads is applied
        // by the next refreshData. Values other than 0, 1 and 2 draw nothing.
        selectedType = type;
        if (weekSteps == null || weekSteps.length == 0) return;
        switch (type) {
            case 0: showSteps(); break;
            case 1: showDistance(); break;
            case 2: showCalories(); break;
        }
    }

    // ========== Helpers ==========

    private int averageOf(int[] values) {
        // Divides the week's total by today's weekday index rather than by seven, averaging over
        // the days elapsed so far. A total of 15000 with index 3 gives 5000; integer division
        // drops any remainder.
        int days = DateUtil.getWeekdayIndex(Calendar.getInstance());
        int sum = 0;
        for (int v : values) sum += v;
        return sum / days;
    }

}
