package com.ralrobex.lib_common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.db.DBHelper.PunchInRecord;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.lib_common.db.DBHelper.StepTable;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.db.DBHelper.WeekRecord;
import com.ralrobex.lib_common.util.DateUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local records the step, health, punch-in and turntable screens read back. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private DBHelper db;
    private String today;
    private String lastWeek;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
        today = DateUtil.getTodayDate();
        // Exactly seven days back: the same weekday as today, yet outside this week's rows.
        lastWeek = DateUtil.formatDateTime(System.currentTimeMillis() - 7 * 24 * 3600_000L);
    }

    @Test
    public void timerRecordsKeepOneRowPerDay() {
        StepRecord records = db.getStepRecord();
        records.save(new StepRecord.StepRecordRow(today, 100));
        // A second save for the same date replaces the first, so 250 is read, not 100 or 350.
        records.save(new StepRecord.StepRecordRow(today, 250));
        assertEquals(250, records.queryByDate(today).steps);
        // A date with no row gives null.
        assertNull(records.queryByDate("2000-01-01"));
    }

    @Test
    public void everyWriterOfTheDaysStepsKeepsOneRowPerDayInTheStepTable() {
        StepTable table = db.getStepTable();
        table.saveSteps(lastWeek, 9000); // the step service's count: the default goal
        db.insertRecord(new StepRecord.Entry(today, 1200, 8000)); // a goal page's steps and goal
        table.saveSteps(today, 3400); // the service's count keeps the day's goal
        // The later write wins: the service's 3400 replaces the goal page's 1200.
        assertEquals(3400, db.getWeekRecord().queryToday());
        List<StepRecord.Entry> week = db.getWeekSteps();
        // Only this week's rows count, and the row seven days back is left out.
        assertEquals(1, week.size());
        // The goal of 8000 set by the goal page survives the service's later step count.
        assertEquals(8000, week.get(0).goal);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtil.parseDateTime(week.get(0).date, "yyyy-MM-dd"));
        // The one row left is today's.
        assertEquals(DateUtil.getWeekdayIndex(Calendar.getInstance()), DateUtil.getWeekdayIndex(cal));

        // WeekRecord writes the same table, so it overwrites today's row instead of adding one.
        db.getWeekRecord().save(new WeekRecord.WeekRecordRow(today, 4000, 7000));
        List<StepTable.DayRecord> recent = table.queryRecent(30);
        // queryRecent lists newest first: today's 4000, then last week's row with the default
        // goal.
        assertEquals(2, recent.size());
        assertEquals(4000, recent.get(0).steps);
        assertEquals(lastWeek, recent.get(1).date);
        assertEquals(StepRecord.StepRecordRow.DEFAULT_TARGET, recent.get(1).goal);
    }

    @Test
    public void healthAndPunchInRecordsReadBackByRecencyMonthAndDay() {
        HealthRecord health = db.getHealthRecord();
        for (int i = 0; i < 3; i++) {
            // Weights 60, 61 and 62 are inserted in turn.
            health.insert(new HealthRecord.HealthRecordRow(-1, today, 170, 60 + i, "2" + i));
        }
        List<HealthRecord.HealthRecordRow> latest = health.queryLatest(2);
        assertEquals(2, latest.size());
        // queryLatest returns the newest first, so 62 leads.
        assertEquals(62, latest.get(0).weight);

        PunchInRecord punchIn = db.getPunchInRecord();
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-11-30", 3000));
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-12-01", 5000));
        // Punch-ins, unlike step rows, keep several rows for one day.
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-12-01", 8000));
        assertEquals(3, punchIn.queryAll().size());
        // The month query takes "yyyy-MM" and matches the two rows in that month.
        assertEquals(2, punchIn.queryByMonth("2026-12").size());
        // Rows of one day come back in insertion order, so the second is the 8000.
        assertEquals(8000, punchIn.queryByDate("2026-12-01").get(1).steps);
        assertTrue(punchIn.queryByDate("2026-12-02").isEmpty());
    }

    @Test
    public void failedReportsAreTakenOnceAndTurntableOptionsPersist() {
        HashMap<String, String> get = new HashMap<>();
        get.put("event", "click");
        db.saveRecord(new DBHelper.ClickRecordTable.ClickRecord(-1, "1", get, new HashMap<>()));
        List<DBHelper.ClickRecordTable.ClickRecord> pending = db.getRecords();
        assertEquals("click", pending.get(0).getParams.get("event"));
        // getRecords hands out the pending reports once, and a second call finds none.
        assertTrue(db.getRecords().isEmpty());

        TurntableDBHelper turntable = db.getTurntableDBHelper();
        TurntableDBHelper.Model model = new TurntableDBHelper.Model();
        model.question = "吃什么";
        model.options = Arrays.asList("面", "饭");
        // After insert, query and delete below find the row by model.id.
        turntable.insert(model);
        model.options = Arrays.asList("面", "饭", "粥");
        turntable.update(model);
        assertEquals(Arrays.asList("面", "饭", "粥"), turntable.query(model.id).options);
        turntable.delete(model);
        assertNull(turntable.query(model.id));
    }
}
