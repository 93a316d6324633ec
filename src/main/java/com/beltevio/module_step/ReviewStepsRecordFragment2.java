/*
 * Extends the single-week step table with three summaries built off the main thread: this week's
 * days against their goals, each of the four weeks before this one, and each of the four months
 * before this one. applyStatusBarStyle redraws the top table at once and then calls loadData.
 * loadData queries StepDataManager on a background thread, stores weekData, last4WeekData and
 * monthData, and posts a redraw of the checked category to the UI thread. Every show method
 * updates the top table, but fills the summary views only when its null checks on those lists
 * pass, converting them to distance or calories where needed.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.data.StepDataManager;
import com.ralrobex.lib_common.db.DBHelper.StepTable;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ThreadUtil;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.StepRecordTable;
import com.beltevio.module_step.widget.StepRecordTable2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@Route(path = "/step/fragment_review_step_record2")
public class ReviewStepsRecordFragment2 extends BaseFragment {

    int[] stepRows = new int[]{0, 10000, 20000, 30000, 40000};
    int[] distanceRows = new int[]{0, 4000, 8000, 12000, 16000};
    int[] calorieRows = new int[]{0, 800, 1600, 2400, 3200};

    private RadioGroup categoryGroup;
    private StepRecordTable table;
    /**
     * Per-day bars for this week, given weekData; last4WeekTable gets one bar per week from
     * last4WeekData.
     */
    private StepRecordTable2 weekTable;
    private StepRecordTable2 last4WeekTable;
    private int[] weekSteps;
    private int avgSteps;

    private TextView weekTip1;
    private TextView weekTip2;
    private TextView weekTip3;
    /**
     * Seven items, Monday first, built by loadData on its background thread; null until the first
     * load ends, which is why the show methods test before use.
     */
    private List<StepRecordTable2.RecordItem> weekData;

    private TextView last4WeekTip1;
    private TextView last4WeekTip2;
    private TextView last4WeekTip3;
    /**
     * Four items, the most recent full week first.
     */
    private List<StepRecordTable2.RecordItem> last4WeekData;

    /**
     * Each of these arrays holds four views in the same order as monthData, so slot 0 shows the
     * month before the current one.
     */
    private TextView[] monthTitles;
    private TextView[] monthTips;
    private TextView[] monthSteps;
    private TextView[] monthStepUnits;

    private TextView[] monthGoalTips;
    private TextView[] monthGoalSteps;
    private TextView[] monthGoalStatus;

    /**
     * Four MonthRecord entries, last month first; the show loops index the four-element view
     * arrays by the same position.
     */
    private List<MonthRecord> monthData;

    /**
     * Opens ReviewStepsRecordActivity with rurl as an extra; a null context does nothing.
     */
    public static void start(Context context, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, ReviewStepsRecordActivity.class);
            intent.putExtra("rurl", rurl);
            context.startActivity(intent);
        }
    }

    private void loadData() {
        // All database queries run on this background thread; the redraw is posted to the UI
        // thread only after all three fields are assigned.
        ThreadUtil.runOnBackground(() -> {
            // 生成本周数据
            List<StepRecordTable2.RecordItem> mStepsItems = new ArrayList<>();

            // 从数据库中加载本周
            List<StepTable.DayRecord> list = StepDataManager.getInstance().getThisWeekSteps();
            // 初始化数据
            Calendar localCalendar = Calendar.getInstance();
            // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves to this week's
            // Monday.
            localCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            localCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            for (int i = 0; i < 7; i++) {
                // Adding i days and subtracting them again at the end of each pass brings the
                // calendar back to Monday, so item i gets the title for Monday plus i days.
                localCalendar.add(Calendar.DAY_OF_MONTH, i);

                StepRecordTable2.RecordItem recordItem = new StepRecordTable2.RecordItem();
                recordItem.title = DateUtil.formatTime(localCalendar.getTimeInMillis(), "MM/dd");
                // Defaults for a day with no record: maxValue 40000 and a goal of 6000, the same
                // default goal the weekly and monthly sums use for missing days.
                recordItem.maxValue = 40000;
                recordItem.barProgress = 6000;
                mStepsItems.add(recordItem);

                localCalendar.add(Calendar.DAY_OF_MONTH, -i);
            }

            // 读取数据
            for (StepTable.DayRecord item : list) {
                long timeInMillis = DateUtil.parseDateTime(item.date, "yyyy-MM-dd");
                localCalendar.setTimeInMillis(timeInMillis);
                int weekdayIndex = DateUtil.getWeekdayIndex(localCalendar);

                // Slots by weekday index minus one, matching the Monday-first order built above; a
                // later record for the same weekday overwrites an earlier one.
                StepRecordTable2.RecordItem recordItem = mStepsItems.get(weekdayIndex - 1);
                recordItem.barProgress = item.goal;
                recordItem.secondaryProgress = item.steps;
                // Caps the steps at the goal: a goal of 6000 with 8000 steps gives 6000, while
                // 4000 steps gives 4000.
                recordItem.progressValue = Math.min(recordItem.secondaryProgress, recordItem.barProgress);
            }

            LogUtil.log("生成的数据本周数据：" + new Gson().toJson(mStepsItems));
            weekData = mStepsItems;

            // 生成近四周数据
            List<StepRecordTable2.RecordItem> weekList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                StepRecordTable2.RecordItem recordItem = new StepRecordTable2.RecordItem();
                // Seven days at the daily maxValue of 40000 gives 280000 for a week.
                recordItem.maxValue = 40000 * 7;
                Calendar instance = Calendar.getInstance();

                // 回退 i 周，加上当前周计算，因此至少回退一周
                instance.add(Calendar.WEEK_OF_MONTH, -i - 1);
                // The first day is set after moving back, so setting MONDAY lands on the Monday of
                // the target week; for i = 0 that is last week's Monday.
                instance.setFirstDayOfWeek(Calendar.MONDAY);
                instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                // 获取第一天的标题
                recordItem.title = DateUtil.formatTime(instance.getTimeInMillis(), "MM/dd");

                // 获取第一天的时间和结束天的时间，计算总数，查询数据库
                String startDate = DateUtil.formatDateTime(instance.getTimeInMillis());
                // Six days after Monday is that week's Sunday, so startDate and endDate bound one
                // Monday-to-Sunday week.
                instance.add(Calendar.DAY_OF_MONTH, 6);
                String endDate = DateUtil.formatDateTime(instance.getTimeInMillis());

                List<StepTable.DayRecord> endList = StepDataManager.getInstance().getStepsBetween(startDate, endDate);

                int secondaryProgress = 0;
                int barProgress = 0;
                for (StepTable.DayRecord dayRecord : endList) {
                    secondaryProgress += dayRecord.steps;
                    barProgress += dayRecord.goal;
                }

                // 没有记录的天数，取默认目标
                barProgress += (7 - endList.size()) * 6000;

                recordItem.barProgress = barProgress;
                recordItem.secondaryProgress = secondaryProgress;
                // Weekly totals are capped at the goal the same way as single days.
                recordItem.progressValue = Math.min(recordItem.secondaryProgress, recordItem.barProgress);

                weekList.add(recordItem);
            }

            LogUtil.log("生成的数据近四周数据：" + new Gson().toJson(weekList));
            last4WeekData = weekList;

            // 生成月数据
            List<MonthRecord> monthList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                MonthRecord record = new MonthRecord();
                Calendar instance = Calendar.getInstance();
                // 回退 i 月，加上当前月计算，因此至少回退一月
                instance.add(Calendar.MONTH, -i - 1);
                // Day 1 is set after moving back, so for i = 0 this is the first of last month.
                instance.set(Calendar.DAY_OF_MONTH, 1);

                // 获取第一天的标题
                record.title = DateUtil.formatTime(instance.getTimeInMillis(), "MM月");

                // 获取第一天的时间和结束天的时间，计算总数，查询数据库
                String startDate = DateUtil.formatDateTime(instance.getTimeInMillis());
                // The month's real length, 28 to 31 days, sets both the end date and the number of
                // default-goal days.
                int maxOfMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);

                // 前进到本月最后一天（1号已经被算过了）
                instance.add(Calendar.DAY_OF_MONTH, maxOfMonth - 1);
                // In a 30-day month the add above moves 29 days from the 1st to the 30th, which
                // becomes endDate.
                String endDate = DateUtil.formatDateTime(instance.getTimeInMillis());

                List<StepTable.DayRecord> endList = StepDataManager.getInstance().getStepsBetween(startDate, endDate);

                int secondaryProgress = 0;
                int barProgress = 0;
                for (StepTable.DayRecord dayRecord : endList) {
                    secondaryProgress += dayRecord.steps;
                    barProgress += dayRecord.goal;
                }

                // 没有记录的天数，取默认目标
                barProgress += (maxOfMonth - endList.size()) * 6000;

                // A 31-day month with 20 stored days adds 11 * 6000 = 66000 to the stored goals,
                // while steps counts only stored values.
                record.steps = secondaryProgress;
                record.goal = barProgress;

                monthList.add(record);
            }

            LogUtil.log("生成的数据近四月数据：" + new Gson().toJson(monthList));
            monthData = monthList;

            // Redraws the checked category the same way applyStatusBarStyle does, so the summaries
            // appear as soon as the lists are ready.
            ThreadUtil.runOnUiThread(() -> {
                if (categoryGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    categoryGroup.check(R.id.rb_step);
                } else {
                    onCategoryChanged(categoryGroup, categoryGroup.getCheckedRadioButtonId());
                }
            });
        });
    }

    /**
     * Same slotting as in loadData: weekday index minus one, with 0 for days without a record.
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
     * Starts one day before Monday so the first add in the loop yields Monday.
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
        return R.layout.module_step_fragment_review_step_record2;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // 刷新数据
        weekSteps = loadWeekSteps();
        avgSteps = averageOf(weekSteps);

        // check() fires the listener only on a change of id, hence the direct call when a button
        // is already checked.
        if (categoryGroup.getCheckedRadioButtonId() == View.NO_ID) {
            categoryGroup.check(R.id.rb_step);
        } else {
            onCategoryChanged(categoryGroup, categoryGroup.getCheckedRadioButtonId());
        }
        // On the very first call the redraw above runs before any list is loaded, so only the top
        // table fills; the redraw posted by loadData then fills the summaries.
        loadData();
    }

    @Override
    protected void initView(View view) {
        categoryGroup = view.findViewById(R.id.rg_category);
        categoryGroup.setOnCheckedChangeListener(this::onCategoryChanged);
        table = view.findViewById(R.id.srt_table);
        weekTip1 = view.findViewById(R.id.tv_week_tips1);
        weekTip2 = view.findViewById(R.id.tv_week_tips2);
        weekTip3 = view.findViewById(R.id.tv_week_tips3);
        weekTable = view.findViewById(R.id.srt_week);
        last4WeekTip1 = view.findViewById(R.id.tv_last_4_week_tips1);
        last4WeekTip2 = view.findViewById(R.id.tv_last_4_week_tips2);
        last4WeekTip3 = view.findViewById(R.id.tv_last_4_week_tips3);
        last4WeekTable = view.findViewById(R.id.srt_last_4_week);

        // The four views of each kind are listed in the same order, so monthData index i fills
        // slot i of every array.
        monthTitles = new TextView[]{view.findViewById(R.id.tv_last_4_month_title1), view.findViewById(R.id.tv_last_4_month_title2), view.findViewById(R.id.tv_last_4_month_title3), view.findViewById(R.id.tv_last_4_month_title4)};
        monthTips = new TextView[]{view.findViewById(R.id.tv_last_4_month_tips1), view.findViewById(R.id.tv_last_4_month_tips2), view.findViewById(R.id.tv_last_4_month_tips3), view.findViewById(R.id.tv_last_4_month_tips4)};
        monthSteps = new TextView[]{view.findViewById(R.id.tv_last_4_month_step1), view.findViewById(R.id.tv_last_4_month_step2), view.findViewById(R.id.tv_last_4_month_step3), view.findViewById(R.id.tv_last_4_month_step4)};
        monthStepUnits = new TextView[]{view.findViewById(R.id.tv_last_4_month_step_unit1), view.findViewById(R.id.tv_last_4_month_step_unit2), view.findViewById(R.id.tv_last_4_month_step_unit3), view.findViewById(R.id.tv_last_4_month_step_unit4)};

        monthGoalTips = new TextView[]{view.findViewById(R.id.tv_last_4_month_goal_tips1), view.findViewById(R.id.tv_last_4_month_goal_tips2), view.findViewById(R.id.tv_last_4_month_goal_tips3), view.findViewById(R.id.tv_last_4_month_goal_tips4)};
        monthGoalSteps = new TextView[]{view.findViewById(R.id.tv_last_4_month_goal_step1), view.findViewById(R.id.tv_last_4_month_goal_step2), view.findViewById(R.id.tv_last_4_month_goal_step3), view.findViewById(R.id.tv_last_4_month_goal_step4)};
        monthGoalStatus = new TextView[]{view.findViewById(R.id.tv_last_4_month_goal_status1), view.findViewById(R.id.tv_last_4_month_goal_status2), view.findViewById(R.id.tv_last_4_month_goal_status3), view.findViewById(R.id.tv_last_4_month_goal_status4)};

        bindWeekLabels();
        weekSteps = loadWeekSteps();
        avgSteps = averageOf(weekSteps);
    }

    @Override
    public String getPath() {
        return "review_step_record2";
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
     * Same average as the top table: the week's total divided by today's weekday index, with
     * integer division.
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

        // Fills the summaries only after loadData has assigned all three lists.
        if (weekData != null && last4WeekData != null && monthData != null) {
            weekTip1.setText("每日目标");
            weekTip2.setText("已走步数");
            weekTip3.setText("超额完成步数");
            weekTable.setData(weekData);

            last4WeekTip1.setText("每周目标");
            last4WeekTip2.setText("已走步数");
            last4WeekTip3.setText("超额完成步数");
            last4WeekTable.setData(last4WeekData);

            for (int i = 0; i < monthData.size(); i++) {
                MonthRecord record = monthData.get(i);
                monthTitles[i].setText(record.title);

                monthTips[i].setText("已走步数");
                monthSteps[i].setText(String.valueOf(record.steps));
                // The unit label is shown only in the distance view.
                monthStepUnits[i].setVisibility(View.GONE);

                monthGoalTips[i].setText(record.title + "目标");
                monthGoalSteps[i].setText(String.valueOf(record.goal));

                // A month whose steps equal its goal counts as done.
                if (record.steps >= record.goal) {
                    monthGoalStatus[i].setText("已完成");
                    monthGoalStatus[i].setTextColor(0xFF6BD326);
                } else {
                    monthGoalStatus[i].setText("未完成");
                    monthGoalStatus[i].setTextColor(0xFFBC1212);
                }
            }
        }
    }

    private void showDistance() {
        int[] distances = new int[weekSteps.length];
        for (int i = 0; i < weekSteps.length; i++) {
            // Each day's distance is StepUnitConverter.halve of its steps, and the average is
            // converted the same way.
            distances[i] = StepUnitConverter.halve(weekSteps[i]);
        }

        table.setRows(distanceRows);
        table.setAvgProgress(StepUnitConverter.halve(avgSteps));
        table.setProgress(distances);

        if (last4WeekData != null && monthData != null) {
            weekTip1.setText("每日目标");
            weekTip2.setText("已完成(米)");
            weekTip3.setText("超额完成(米)");
            // The table gets a new list built by mapping each item; weekData and last4WeekData
            // themselves are not reassigned.
            weekTable.setData(weekData.stream().map(new StepRecordMapper16000(this)).collect(Collectors.toList()));

            last4WeekTip1.setText("每周目标");
            last4WeekTip2.setText("已完成(米)");
            last4WeekTip3.setText("超额完成(米)");
            last4WeekTable.setData(last4WeekData.stream().map(new StepRecordMapper112000(this)).collect(Collectors.toList()));

            for (int i = 0; i < monthData.size(); i++) {
                MonthRecord record = monthData.get(i);
                monthTitles[i].setText(record.title);

                monthTips[i].setText("已走公里");
                // Month totals stay in steps and are converted only for display.
                monthSteps[i].setText(StepUnitConverter.formatDistance(record.steps));
                monthStepUnits[i].setVisibility(View.VISIBLE);
                monthStepUnits[i].setText("公里");

                monthGoalTips[i].setText(record.title + "目标");
                monthGoalSteps[i].setText(StepUnitConverter.formatDistance(record.goal) + "公里");

                // The status still compares step totals, not converted values, so it matches the
                // step view for the same month.
                if (record.steps >= record.goal) {
                    monthGoalStatus[i].setText("已完成");
                    monthGoalStatus[i].setTextColor(0xFF6BD326);
                } else {
                    monthGoalStatus[i].setText("未完成");
                    monthGoalStatus[i].setTextColor(0xFFBC1212);
                }
            }
        }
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

        if (last4WeekData != null && monthData != null) {
            weekTip1.setText("每日目标");
            weekTip2.setText("已消耗千卡");
            weekTip3.setText("超额消耗千卡");
            weekTable.setData(weekData.stream().map(new StepRecordMapper3200(this)).collect(Collectors.toList()));

            last4WeekTip1.setText("每周目标");
            last4WeekTip2.setText("已消耗千卡");
            last4WeekTip3.setText("超额消耗千卡");
            last4WeekTable.setData(last4WeekData.stream().map(new StepRecordMapper22400(this)).collect(Collectors.toList()));

            for (int i = 0; i < monthData.size(); i++) {
                MonthRecord record = monthData.get(i);
                monthTitles[i].setText(record.title);

                monthTips[i].setText("已走千卡");
                // As with distance, the step totals are converted only for display.
                monthSteps[i].setText(StepUnitConverter.formatCalories(record.steps));
                monthStepUnits[i].setVisibility(View.GONE);

                monthGoalTips[i].setText(record.title + "目标");
                monthGoalSteps[i].setText(StepUnitConverter.formatCalories(record.goal));

                if (record.steps >= record.goal) {
                    monthGoalStatus[i].setText("已完成");
                    monthGoalStatus[i].setTextColor(0xFF6BD326);
                } else {
                    monthGoalStatus[i].setText("未完成");
                    monthGoalStatus[i].setTextColor(0xFFBC1212);
                }
            }
        }
    }

    @Override
    protected List createPresenters() {
        return null;
    }

    /**
     * Totals for one calendar month: steps sums the stored step counts, goal sums the stored goals
     * plus 6000 for each day without a record, and title is the month label.
     */
    private class MonthRecord {
        String title;
        int steps;
        int goal;
    }

}
