package com.ralrobex.lib_common.data;

import com.ralrobex.lib_common.db.DBHelper.StepTable;
import com.ralrobex.lib_common.util.DateUtil;

import java.util.List;

/**
 * 每日步数记录（{@link StepTable}）的读写入口
 */
public class StepDataManager {

    private static volatile StepDataManager instance;

    private final StepTable stepTable;

    private StepDataManager(StepTable stepTable) {
        this.stepTable = stepTable;
    }

    public static StepDataManager getInstance() {
        if (instance == null) {
            synchronized (StepDataManager.class) {
                if (instance == null) {
                    // Uses the StepTable of AppSourceTracker's DBHelper, so both classes read and
                    // write the same database.
                    instance = new StepDataManager(AppSourceTracker.getDbHelper().getStepTable());
                }
            }
        }
        return instance;
    }

    /**
     * 保存今天计得的步数
     */
    public void saveTodaySteps(int steps) {
        // Only the steps column changes, so a goal already saved for today is kept.
        stepTable.saveSteps(DateUtil.getTodayDate(), steps);
    }

    /**
     * 本周（周一至周日）的步数记录，日期升序
     */
    public List<StepTable.DayRecord> getThisWeekSteps() {
        return stepTable.queryThisWeek();
    }

    /**
     * 两个日期（yyyy-MM-dd，含两端）之间的步数记录，日期升序
     */
    public List<StepTable.DayRecord> getStepsBetween(String startDate, String endDate) {
        // Dates compare as text, so both must be zero-padded yyyy-MM-dd. A start after the end
        // gives an empty list.
        return stepTable.queryBetween(startDate, endDate);
    }
}
