package com.ralrobex.lib_common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.lib_common.config.PrefKeys;
import com.ralrobex.lib_common.db.DBHelper;
import com.ralrobex.lib_common.db.DBHelper.AdRecordTable;
import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.ralrobex.lib_common.db.DBHelper.PunchInRecord;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.db.DBHelper.WeekRecord;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用数据入口：键值存储（SharedPreferences）、来源埋点，以及本地数据库各表的访问。
 * 在 Application.onCreate 中调用 {@link #init(Context)}。
 */
public class AppSourceTracker {

    private static final String PREFS_NAME = "app_source_tracker";

    private static volatile AppSourceTracker instance;

    private final SharedPreferences prefs;
    private final DBHelper dbHelper;

    private AppSourceTracker(Context context) {
        // Keeps the application context so the singleton does not hold an activity. It falls back
        // to the given context when there is no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        dbHelper = new DBHelper(app);
    }

    /**
     * 初始化（Application.onCreate 中调用）
     */
    public static void init(Context context) {
        // Double-checked locking on a volatile field. Only the first call builds the instance;
        // contexts passed in later calls are ignored.
        if (instance == null) {
            synchronized (AppSourceTracker.class) {
                if (instance == null) {
                    instance = new AppSourceTracker(context);
                }
            }
        }
    }

    public static AppSourceTracker getInstance() {
        // Falls back to AppHolder's application when init has not been called yet. The static
        // accessors all go through here.
        if (instance == null) {
            init(AppHolder.getApplication());
        }
        return instance;
    }

    // ---------------- 数据库 ----------------

    public static DBHelper getDbHelper() {
        return getInstance().dbHelper;
    }

    public static StepRecord stepRecords() {
        return getDbHelper().getStepRecord();
    }

    public static HealthRecord healthRecords() {
        return getDbHelper().getHealthRecord();
    }

    public static PunchInRecord punchInRecords() {
        return getDbHelper().getPunchInRecord();
    }

    public static WeekRecord weekRecords() {
        return getDbHelper().getWeekRecord();
    }

    public static TurntableDBHelper getTurntableDBHelper() {
        return getDbHelper().getTurntableDBHelper();
    }

    /**
     * 待上报的看广告记录
     */
    public List<AdRecordTable.AdRecord> getRecords() {
        return dbHelper.getAdRecordTable().getRecords();
    }

    /**
     * 删除一条已上报的看广告记录
     */
    public void removeRecord(AdRecordTable.AdRecord record) {
        dbHelper.getAdRecordTable().removeRecord(record);
    }

    /**
     * 最近 count 天的步数记录（{@link DBHelper.StepTable}），日期降序
     */
    public List<StepRecord.StepRecordRow> getRecentStepRecords(int count) {
        // Copies each day's goal into target; otherwise the row would keep DEFAULT_TARGET.
        List<StepRecord.StepRecordRow> rows = new ArrayList<>();
        for (DBHelper.StepTable.DayRecord day : dbHelper.getStepTable().queryRecent(count)) {
            StepRecord.StepRecordRow row = new StepRecord.StepRecordRow(day.date, day.steps);
            row.target = day.goal;
            rows.add(row);
        }
        return rows;
    }

    /**
     * 所有转盘题目
     */
    public List<TurntableDBHelper.Model> query() {
        return dbHelper.getTurntableDBHelper().query();
    }

    public void insert(TurntableDBHelper.Model model) {
        dbHelper.getTurntableDBHelper().insert(model);
    }

    public void update(TurntableDBHelper.Model model) {
        dbHelper.getTurntableDBHelper().update(model);
    }

    public void delete(TurntableDBHelper.Model model) {
        dbHelper.getTurntableDBHelper().delete(model);
    }

    // ---------------- 键值存储 ----------------

    /**
     * 读取字符串，没有则返回 ""
     */
    public String get(String key) {
        // A missing key and a stored empty string both read as "", so the two cannot be told
        // apart.
        return prefs.getString(key, "");
    }

    /**
     * 保存字符串（value 为 null 时删除该键）
     */
    public void put(String key, String value) {
        // apply() makes the value visible to get() at once and writes it to disk in the
        // background.
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    // ---------------- 来源埋点 ----------------

    /**
     * 记录应用成长来源类型（如 "new_devices"、"video_ad"）
     */
    public void setSource(String source) {
        // Overwrites any earlier value; only the most recent source is kept.
        put(PrefKeys.spSourceGrowType, source);
    }

    /**
     * 记录回调来源（如 "video_ad"）
     */
    public void track(String source) {
        // Uses a different key from setSource, so the two values do not overwrite each other.
        put(PrefKeys.spCallbackSource, source);
    }
}
