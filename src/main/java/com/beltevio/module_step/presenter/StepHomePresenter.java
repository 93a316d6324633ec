/*
 * Drives the walking home screen: it reads this week's step records from the local database,
 * derives per-day values and a daily average, and pushes chart rows, column labels, health tips,
 * saved records and a remote rank to the view. init must run first: it sends the tips and the
 * Monday-based date labels, then refreshData fills weeklySteps and averageSteps and redraws the
 * tab held in selectedTab. switchTab reads those shared fields, so before refreshData has run it
 * only records the tab.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.R;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StepHomePresenter extends BasePresenter<WalkHomeContract.View2> implements WalkHomeContract.Presenter {
    /**
     * Last position passed to switchTab, 0 until changed; refreshData redraws this tab.
     */
    private int selectedTab;
    private int averageSteps;
    /**
     * Seven slots, one per weekday, filled by loadWeekSteps; null until refreshData runs.
     */
    private int[] weeklySteps;

    public void refreshData() {
        weeklySteps = loadWeekSteps();
        averageSteps = calcAverage(weeklySteps);
        switchTab(selectedTab);
    }

    @Override
    public void loadWalkRank() {
        // Rank failures only print a stack trace, and the view is not told.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walkRank(), new Consumer<WalkRankBean>() {
            @Override
            public void accept(WalkRankBean walkRankBean) throws Exception {
                if (view != null) {
                    view.onWalkRankLoaded(walkRankBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void loadWeekRecords() {
        // There is no null check on view here, so callers need an attached view; the records come
        // from the database helper on the calling thread.
        view.onWeekRecordsLoaded(AppSourceTracker.getDbHelper().getWeekSteps());
    }

    @Override
    public void init() {
        view.onHealthTipsLoaded(buildHealthTips());
        showWeekDays();
        refreshData();
    }

    @Override
    public void saveDailyRecord(int tab, int steps) {
        // Stores one record keyed by today's date with the given tab and step count.
        StepRecord.Entry record = new StepRecord.Entry(DateUtil.getTodayDate(), tab, steps);
        AppSourceTracker.getDbHelper().insertRecord(record);
        // 刷新周记录列表
        loadWeekRecords();
    }

    @Override
    public void switchTab(int position) {
        selectedTab = position;
        // The tab is recorded even when there is no data yet, so a later refreshData draws it;
        // positions other than 0, 1 and 2 draw nothing.
        if (weeklySteps == null || weeklySteps.length == 0) return;
        switch (position) {
            case 0:
                showStepChart();
                break;
            case 1:
                showDistanceChart();
                break;
            case 2:
                showSpeedChart();
                break;
        }
    }

    /* ---------------- 数据聚合 ---------------- */
    /** 读取本周七天的步数，按星期顺序存放 */
    private int[] loadWeekSteps() {
        int[] data = new int[]{0, 0, 0, 0, 0, 0, 0};
        List<StepRecord.Entry> steps = AppSourceTracker.getDbHelper().getWeekRecords();
        Calendar calendar = Calendar.getInstance();
        for (StepRecord.Entry step : steps) {
            calendar.setTimeInMillis(DateUtil.parseDateTime(step.date, "yyyy-MM-dd"));
            // getWeekdayIndex is expected to return 1 to 7 so the slot is 0 to 6; when two records
            // fall on the same weekday, the later one in the list overwrites the earlier, and days
            // without records stay 0.
            int weekIndex = DateUtil.getWeekdayIndex(calendar) - 1;
            data[weekIndex] = step.steps;
        }
        return data;
    }

    private int calcAverage(int[] arr) {
        int sum = 0;
        // Divides by today's weekday index rather than by 7, so the average is spread over the
        // days up to today; for example, index 3 with slots 4000, 5000 and 1000 gives 10000 / 3 =
        // 3333 after integer division.
        int days = DateUtil.getWeekdayIndex(Calendar.getInstance());
        for (int a : arr) sum += a;
        return sum / days;
    }

    /* ---------------- X 轴标签 ---------------- */
    private void showWeekDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves to this week's Monday,
        // even when today is Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // 先退一天，循环中首次前进后即为周一
        calendar.add(Calendar.DAY_OF_WEEK, -1);
        List<String> list = new ArrayList();
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            // Produces seven labels in "MM-dd" format, from Monday onward.
            list.add(DateUtil.formatTime(calendar.getTimeInMillis(), "MM-dd"));
        }
        view.onColsLoaded(list.toArray(new String[]{}));
    }

    /**
     * Five row values per chart, evenly spaced from zero: 10000 steps, 4000 distance units and 800
     * calories apart; each chart method passes its own array to onRowsLoaded.
     */
    private final int[] stepGoals = new int[]{0, 10000, 20000, 30000, 40000};
    private final int[] distanceGoals = new int[]{0, 4000, 8000, 12000, 16000};
    private final int[] calorieGoals = new int[]{0, 800, 1600, 2400, 3200};

    /* ---------------- 三个图表 ---------------- */
    private void showStepChart() {
        view.onRowsLoaded(stepGoals, averageSteps, weeklySteps);
    }

    private void showDistanceChart() {
        // Each day's steps and the average pass through StepUnitConverter.halve before being
        // charted against distanceGoals.
        int[] distances = new int[weeklySteps.length];
        for (int i = 0; i < distances.length; i++)
            distances[i] = StepUnitConverter.halve(weeklySteps[i]);
        view.onRowsLoaded(distanceGoals, StepUnitConverter.halve(averageSteps), distances);
    }

    private void showSpeedChart() {
        // Despite the method name, this chart shows calories: each day and the average go through
        // toCalories and are truncated to int.
        int[] kcal = new int[weeklySteps.length];
        for (int i = 0; i < kcal.length; i++)
            kcal[i] = (int) (StepUnitConverter.toCalories(weeklySteps[i]));
        view.onRowsLoaded(calorieGoals, (int) StepUnitConverter.toCalories(averageSteps), kcal);
    }

    private List<HealthTipsBean> buildHealthTips() {
        int[] iconArray = new int[]{
                R.mipmap.module_step_ic_healthy_tips_1, R.mipmap.module_step_ic_healthy_tips_2,
                R.mipmap.module_step_ic_healthy_tips_3, R.mipmap.module_step_ic_healthy_tips_4};
        String[] titleArray = BaseApplication.getInstance().getResources().getStringArray(R.array.healthy_tips_title);
        List<HealthTipsBean> list = new ArrayList<>();
        // Four tips are built, so titleArray must hold at least four entries; type is the position
        // 0 to 3 and pairs each title with the icon at the same index.
        for (int i = 0; i < 4; i++) {
            HealthTipsBean bean = new HealthTipsBean();
            bean.title = titleArray[i];
            bean.imageResId = iconArray[i];
            bean.type = i;
            list.add(bean);
        }
        return list;
    }
}
