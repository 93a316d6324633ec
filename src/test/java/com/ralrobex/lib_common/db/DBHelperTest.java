package com.ralrobex.lib_common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.db.DBHelper.PunchInRecord;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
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
        lastWeek = DateUtil.formatDateTime(System.currentTimeMillis() - 7 * 24 * 3600_000L);
    }

    @Test
    public void stepRecordsKeepOneRowPerDayNewestFirst() {
        StepRecord records = db.getStepRecord();
        records.save(new StepRecord.StepRecordRow(lastWeek, 300));
        records.save(new StepRecord.StepRecordRow(today, 100));
        records.save(new StepRecord.StepRecordRow(today, 250));
        assertEquals(250, records.queryByDate(today).steps);
        assertNull(records.queryByDate("2000-01-01"));
        List<StepRecord.StepRecordRow> recent = records.queryRecent(30);
        assertEquals(2, recent.size());
        assertEquals(today, recent.get(0).date);
        assertEquals(1, records.queryRecent(1).size());
    }

    @Test
    public void weekStepsAreGroupedPerDayWithinThisWeek() {
        db.insertRecord(new StepRecord.Entry(today, 0, 1200));
        db.insertRecord(new StepRecord.Entry(today, 1, 3400));
        db.insertRecord(new StepRecord.Entry(lastWeek, 0, 9000));
        List<StepRecord.Entry> perDay = db.getWeekSteps();
        assertEquals(1, perDay.size());
        assertEquals(3400, perDay.get(0).steps);
        assertEquals(2, db.getWeekRecords().size());

        WeekRecord week = db.getWeekRecord();
        week.save(new WeekRecord.WeekRecordRow(today, 500, 20));
        week.save(new WeekRecord.WeekRecordRow(today, 800, 32));
        week.save(new WeekRecord.WeekRecordRow(lastWeek, 100, 4));
        assertEquals(800, week.queryToday());
        assertEquals(1, week.queryThisWeek().size());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtil.parseDateTime(week.queryThisWeek().get(0).date, "yyyy-MM-dd"));
        assertEquals(DateUtil.getWeekdayIndex(Calendar.getInstance()), DateUtil.getWeekdayIndex(cal));
    }

    @Test
    public void healthAndPunchInRecordsReadBackByRecencyMonthAndDay() {
        HealthRecord health = db.getHealthRecord();
        for (int i = 0; i < 3; i++) {
            health.insert(new HealthRecord.HealthRecordRow(-1, today, 170, 60 + i, "2" + i));
        }
        List<HealthRecord.HealthRecordRow> latest = health.queryLatest(2);
        assertEquals(2, latest.size());
        assertEquals(62, latest.get(0).weight);

        PunchInRecord punchIn = db.getPunchInRecord();
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-11-30", 3000));
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-12-01", 5000));
        punchIn.insert(new PunchInRecord.PunchInRecordRow("2026-12-01", 8000));
        assertEquals(3, punchIn.queryAll().size());
        assertEquals(2, punchIn.queryByMonth("2026-12").size());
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
        assertTrue(db.getRecords().isEmpty());

        TurntableDBHelper turntable = db.getTurntableDBHelper();
        TurntableDBHelper.Model model = new TurntableDBHelper.Model();
        model.question = "吃什么";
        model.options = Arrays.asList("面", "饭");
        turntable.insert(model);
        model.options = Arrays.asList("面", "饭", "粥");
        turntable.update(model);
        assertEquals(Arrays.asList("面", "饭", "粥"), turntable.query(model.id).options);
        turntable.delete(model);
        assertNull(turntable.query(model.id));
    }
}
