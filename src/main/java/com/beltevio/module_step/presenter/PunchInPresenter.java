/*
 * Builds the punch-in screen from local punch-in records: a month calendar with per-day counts,
 * the current streak of consecutive days, and today's milestone list. punchIn stores a row for
 * today and then rebuilds all three; setSteps stores today's step count and rebuilds only the
 * milestone list; refresh rebuilds the calendar and the streak. The step count is held in
 * todaySteps and decides which unpunched milestones show as reached, so it must be set before a
 * list build that depends on it.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.PunchInRecord;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.beltevio_api.bean.step.PunchInCalendarBean;
import com.ralrobex.beltevio_api.bean.step.PunchInTodayBean;
import com.beltevio.module_step.mvp.contract.PunchInContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PunchInPresenter extends BasePresenter<PunchInContract.View2> implements PunchInContract.Presenter {

    /**
     * Step targets listed for today; a record matches a milestone only when its steps equal one of
     * these values exactly.
     */
    private static final int[] STEP_MILESTONES = {0, 1000, 5000, 10000, 20000};

    /**
     * Latest step count from setSteps. It stays 0 until then, which already reaches the 0
     * milestone.
     */
    private int todaySteps;

    // ===== Private helpers =====
    private int countStreakDays() {
        // Walks backwards one day at a time from today, adding one for each day that has a record
        // and stopping at the first earlier day without one. With no record today, records
        // yesterday and the day before, and none three days ago, the result is 2.
        List<PunchInRecord.PunchInRecordRow> all = AppSourceTracker.punchInRecords().queryAll();
        Calendar cal = Calendar.getInstance();
        int count = 0;
        while (true) {
            String dateStr = DateUtil.formatTime(cal.getTimeInMillis(), "yyyy-MM-dd");
            boolean found = false;
            for (PunchInRecord.PunchInRecordRow r : all) {
                if (r.date.equals(dateStr)) {
                    count++;
                    found = true;
                    break;
                }
            }
            // Today never breaks the streak, so the streak survives until the day ends even
            // without a punch. Today adds to the count only when it has a record.
            if (DateUtil.getTodayDate().equals(dateStr)) {
                found = true; // 今天未打卡不中断连续计数
            }
            if (!found) break;
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return count;
    }

    private List<PunchInCalendarBean> buildMonthCalendar() {
        List<PunchInRecord.PunchInRecordRow> monthRecords =
                AppSourceTracker.punchInRecords().queryByMonth(DateUtil.formatNow("yyyy-MM"));

        // Counts rows per date string, so several punches on one day show as that number.
        Map<String, Integer> dayPunchMap = new HashMap<>();
        for (PunchInRecord.PunchInRecordRow r : monthRecords) {
            Integer c = dayPunchMap.get(r.date);
            if (c == null) {
                dayPunchMap.put(r.date, 1);
            } else {
                dayPunchMap.put(r.date, c + 1);
            }
        }

        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        Calendar cur = (Calendar) today.clone();
        cur.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = cur.get(Calendar.DAY_OF_WEEK);
        // Converts the weekday to a Monday-first position, 1 for Monday through 7 for Sunday, then
        // steps back to that Monday. If the 1st is a Wednesday, offset is 3 and the grid starts
        // two days earlier, on Monday. A Monday start needs no shift.
        int offset = (dayOfWeek == Calendar.SUNDAY) ? 7 : dayOfWeek - 1;
        if (offset > 1) {
            cur.add(Calendar.DAY_OF_MONTH, -offset + 1);
        }

        List<PunchInCalendarBean> beans = new ArrayList<>();
        Random rand = new Random();

        while (true) {
            int y = cur.get(Calendar.YEAR);
            int m = cur.get(Calendar.MONTH);
            int d = cur.get(Calendar.DAY_OF_MONTH);

            // The grid ends after the last day of the current month, so the final week can be
            // partial. The year check also ends it across a December-to-January boundary.
            if (y > currentYear || (y == currentYear && m > currentMonth)) break;

            PunchInCalendarBean bean = new PunchInCalendarBean();
            bean.date = DateUtil.formatTime(cur.getTimeInMillis(), "yyyy-MM-dd");
            // Leading days from the previous month get isCurrentMonth false. Because the map holds
            // only the rows from this month's query, they also get a count of 0.
            bean.isCurrentDay = (m == currentMonth && d == todayDay);
            bean.isCurrentMonth = (m == currentMonth);

            // cur is cloned from today with the same time of day, so only later dates compare as
            // after and are forced to zero.
            boolean isFuture = cur.after(today);
            if (isFuture) {
                bean.punchInCount = 0;
            } else {
                Integer realCount = dayPunchMap.get(bean.date);
                bean.punchInCount = (realCount != null) ? realCount : 0;
            }

            beans.add(bean);
            cur.add(Calendar.DAY_OF_MONTH, 1);
        }
        return beans;
    }

    private List<PunchInTodayBean> buildTodayList() {
        java.util.List<PunchInRecord.PunchInRecordRow> todayRecords =
                AppSourceTracker.punchInRecords().queryByDate(DateUtil.formatNow("yyyy-MM-dd"));

        Set<Integer> punchedStepSet = new HashSet<>();
        for (PunchInRecord.PunchInRecordRow r : todayRecords) {
            punchedStepSet.add(r.steps);
        }

        List<PunchInTodayBean> list = new ArrayList<>();
        for (int step : STEP_MILESTONES) {
            PunchInTodayBean bean = new PunchInTodayBean();
            bean.steps = step;

            // Status "1" means punched today, "2" reached but not punched, and "3" not yet
            // reached.
            if (punchedStepSet.contains(step)) {
                bean.punchInStatus = "1";
            } else {
                bean.punchInStatus = (todaySteps >= step) ? "2" : "3";
            }
            list.add(bean);
        }
        return list;
    }

    /** 返回 int[]{今日已打卡次数, 今日已打卡步数合计} */
    private int[] summarizePunchIn(List<PunchInTodayBean> todayBeans) {
        // Returns {0, 0} for null or empty input; the callers here read only the first entry, the
        // count.
        if (todayBeans == null || todayBeans.isEmpty()) return new int[]{0, 0};
        int days = 0, steps = 0;
        for (PunchInTodayBean bean : todayBeans) {
            if ("1".equals(bean.punchInStatus)) {
                days++;
                steps += bean.steps;
            }
        }
        return new int[]{days, steps};
    }

    @Override
    public void punchIn(int steps) {
        String date = DateUtil.formatNow("yyyy-MM-dd");
        // The row is inserted first so the calendar, streak and list built below all include it.
        AppSourceTracker.punchInRecords().insert(new PunchInRecord.PunchInRecordRow(date, steps));

        // 日历
        List<PunchInCalendarBean> calendarList = buildMonthCalendar();
        view.onPunchInCalendarLoaded(calendarList);

        // 状态
        int status = countStreakDays();
        view.onPunchInStatus(status);

        // 今日打卡列表
        List<PunchInTodayBean> todayBeans = buildTodayList();
        int[] summary = summarizePunchIn(todayBeans);
        // The list gets today's punch count; progress then receives that count, the steps passed
        // in and the streak.
        view.onPunchInTodayLoaded(summary[0], todayBeans);

        // 进度
        view.onPunchInProgress(summary[0], steps, status);
    }

    @Override
    public void setSteps(int steps) {
        // Stored before buildTodayList so the new count decides between "2" and "3".
        this.todaySteps = steps;

        // 今日打卡列表
        List<PunchInTodayBean> todayBeans = buildTodayList();
        int[] summary = summarizePunchIn(todayBeans);
        view.onPunchInTodayLoaded(summary[0], todayBeans);
    }

    @Override
    public void refresh() {
        // 日历
        List<PunchInCalendarBean> calendarList = buildMonthCalendar();
        // Unlike punchIn, refresh leaves today's milestone list untouched.
        view.onPunchInCalendarLoaded(calendarList);

        // 状态
        int status = countStreakDays();
        view.onPunchInStatus(status);
    }
}
