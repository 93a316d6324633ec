package com.ralrobex.lib_common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.lib_common.util.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 应用本地数据库（SQLite），各业务表以内部类的形式提供。
 * 日期统一以 "yyyy-MM-dd" 字符串存储，月份以 "yyyy-MM" 查询。
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "app_data.db";
    /**
     * Raising this runs onUpgrade, which drops and recreates every table, so all local data is
     * lost.
     */
    private static final int DB_VERSION = 1;

    /**
     * The table objects only keep a reference to this helper. The database is opened on the first
     * read or write.
     */
    private final StepRecord stepRecord = new StepRecord(this);
    private final StepTable stepTable = new StepTable(this);
    private final HealthRecord healthRecord = new HealthRecord(this);
    private final PunchInRecord punchInRecord = new PunchInRecord(this);
    private final WeekRecord weekRecord = new WeekRecord(this);
    private final AdRecordTable adRecordTable = new AdRecordTable(this);
    private final ClickRecordTable clickRecordTable = new ClickRecordTable(this);
    private final TurntableDBHelper turntableDBHelper = new TurntableDBHelper(this);

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // WeekRecord has no CREATE_SQL because it uses the StepTable table.
        db.execSQL(StepRecord.CREATE_SQL);
        db.execSQL(StepTable.CREATE_SQL);
        db.execSQL(HealthRecord.CREATE_SQL);
        db.execSQL(PunchInRecord.CREATE_SQL);
        db.execSQL(AdRecordTable.CREATE_SQL);
        db.execSQL(ClickRecordTable.CREATE_SQL);
        db.execSQL(TurntableDBHelper.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Keeps no data across versions. A new table has to be listed both here and in onCreate.
        String[] tables = {StepRecord.TABLE, StepTable.TABLE, HealthRecord.TABLE,
                PunchInRecord.TABLE, AdRecordTable.TABLE, ClickRecordTable.TABLE,
                TurntableDBHelper.TABLE};
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public StepRecord getStepRecord() {
        return stepRecord;
    }

    public StepTable getStepTable() {
        return stepTable;
    }

    public HealthRecord getHealthRecord() {
        return healthRecord;
    }

    public PunchInRecord getPunchInRecord() {
        return punchInRecord;
    }

    public WeekRecord getWeekRecord() {
        return weekRecord;
    }

    public AdRecordTable getAdRecordTable() {
        return adRecordTable;
    }

    public TurntableDBHelper getTurntableDBHelper() {
        return turntableDBHelper;
    }

    // ---------------- 点击流 ----------------

    /**
     * 保存一条上报失败的点击流
     */
    public void saveRecord(ClickRecordTable.ClickRecord record) {
        clickRecordTable.save(record);
    }

    /**
     * 取出所有待重新上报的点击流（取出后即从库中删除，失败时调用方会重新保存）
     */
    public List<ClickRecordTable.ClickRecord> getRecords() {
        // Every returned record is already deleted from the table. A caller that saves one again
        // gets a new id written into it.
        return clickRecordTable.takeAll();
    }

    // ---------------- 每日步数记录（{@link StepTable}） ----------------

    /**
     * 保存某天的步数与目标（同一天覆盖）
     */
    public void insertRecord(StepRecord.Entry entry) {
        // StepTable.save replaces the whole row for that date, goal included.
        stepTable.save(entry);
    }

    /**
     * 本周（周一至周日）的步数记录，每天一条，按日期升序
     */
    public List<StepRecord.Entry> getWeekRecords() {
        List<StepRecord.Entry> entries = new ArrayList<>();
        for (StepTable.DayRecord day : stepTable.queryThisWeek()) {
            entries.add(new StepRecord.Entry(day.date, day.steps, day.goal));
        }
        return entries;
    }

    /**
     * 本周每天一条的步数，按日期升序
     */
    public List<StepRecord.Entry> getWeekSteps() {
        return getWeekRecords();
    }

    // ---------------- 工具 ----------------

    static String today() {
        return DateUtil.getTodayDate();
    }

    /**
     * 本周周一和周日的日期 {monday, sunday}
     */
    static String[] thisWeek() {
        // Moving back by 1 - index lands on Monday only if getWeekdayIndex counts Monday as 1. For
        // example, an index of 3 moves back 2 days and 7 moves back 6. Calendar.add also rolls
        // across month and year boundaries.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1 - DateUtil.getWeekdayIndex(calendar));
        String monday = DateUtil.formatDateTime(calendar.getTimeInMillis());
        // Monday plus 6 days is Sunday, so the pair spans seven days, both ends included.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{monday, DateUtil.formatDateTime(calendar.getTimeInMillis())};
    }

    // ======================================================================

    /**
     * 计时记录表：每天一条 {@link StepRecordRow}；每日步数 {@link Entry} 存于 {@link StepTable}
     */
    public static class StepRecord {
        static final String TABLE = "step_record";
        /**
         * DEFAULT_TARGET is copied into the schema only when the table is first created. Changing
         * the constant does not alter the default in an existing database unless onUpgrade
         * recreates the table.
         */
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL UNIQUE,"
                + " steps INTEGER NOT NULL DEFAULT 0, target INTEGER NOT NULL DEFAULT "
                + StepRecordRow.DEFAULT_TARGET + ")";

        private final SQLiteOpenHelper helper;

        StepRecord(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 保存某天的记录（同一天覆盖）
         */
        public void save(StepRecordRow row) {
            ContentValues values = new ContentValues();
            values.put("date", row.date);
            values.put("steps", row.steps);
            values.put("target", row.target);
            // CONFLICT_REPLACE deletes the row with the same date and inserts a new one. The id
            // changes and every column is taken from row.
            helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * 某天的记录，没有则返回 null
         */
        public StepRecordRow queryByDate(String date) {
            // date is UNIQUE, so at most one row matches.
            List<StepRecordRow> rows = query("date = ?", new String[]{date}, null, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        private List<StepRecordRow> query(String selection, String[] args, String orderBy, String limit) {
            List<StepRecordRow> rows = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"date", "steps", "target"}, selection, args, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    // target is set after construction because the constructor leaves it at
                    // DEFAULT_TARGET.
                    StepRecordRow row = new StepRecordRow(cursor.getString(0), cursor.getInt(1));
                    row.target = cursor.getInt(2);
                    rows.add(row);
                }
            }
            return rows;
        }

        /**
         * 每天一条的记录
         */
        public static class StepRecordRow {
            /** 默认每日目标 */
            public static final int DEFAULT_TARGET = 6000;

            public String date;
            public int steps;
            public int target = DEFAULT_TARGET;

            public StepRecordRow(String date, int steps) {
                this.date = date;
                this.steps = steps;
            }
        }

        /**
         * 每日步数与目标
         */
        public static class Entry extends StepTable.DayRecord {
            /**
             * Extending DayRecord lets StepTable rows be turned into entries field by field.
             */
            public Entry(String date, int steps, int goal) {
                super(date, steps, goal);
            }
        }
    }

    /**
     * 每日步数与目标表
     */
    public static class StepTable {
        static final String TABLE = "step_day";
        /**
         * WeekRecord reads and writes this table too, so its date, steps and goal columns must
         * stay as they are.
         */
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL UNIQUE,"
                + " steps INTEGER NOT NULL DEFAULT 0, goal INTEGER NOT NULL DEFAULT "
                + StepRecord.StepRecordRow.DEFAULT_TARGET + ")";

        private final SQLiteOpenHelper helper;

        StepTable(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 保存某天的步数（同一天覆盖）
         */
        public void save(DayRecord record) {
            ContentValues values = new ContentValues();
            values.put("date", record.date);
            values.put("steps", record.steps);
            values.put("goal", record.goal);
            // CONFLICT_REPLACE rewrites the whole row, so the stored goal becomes record.goal.
            helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * 保存某天计得的步数，保留当天的目标
         */
        public void saveSteps(String date, int steps) {
            ContentValues values = new ContentValues();
            values.put("steps", steps);
            SQLiteDatabase db = helper.getWritableDatabase();
            // The update runs first so an existing row keeps its goal. A row is inserted only when
            // none exists for the date, and it then gets the column default, DEFAULT_TARGET.
            // Example: after save(date, 800, 10000), saveSteps(date, 1200) leaves steps 1200 and
            // goal 10000.
            if (db.update(TABLE, values, "date = ?", new String[]{date}) == 0) {
                values.put("date", date);
                db.insert(TABLE, null, values);
            }
        }

        /**
         * 本周（周一至周日）的记录，日期升序
         */
        public List<DayRecord> queryThisWeek() {
            String[] week = thisWeek();
            return queryBetween(week[0], week[1]);
        }

        /**
         * 两个日期之间（含两端）的记录，日期升序
         */
        public List<DayRecord> queryBetween(String startDate, String endDate) {
            // BETWEEN compares text, so the bounds must use the stored yyyy-MM-dd form for the
            // order to match calendar order.
            return query("date BETWEEN ? AND ?", new String[]{startDate, endDate}, "date ASC", null);
        }

        /**
         * 最近 count 天的记录，日期降序
         */
        public List<DayRecord> queryRecent(int count) {
            // A count of 0 gives an empty list. In SQLite a negative LIMIT means no limit, so
            // every row is returned.
            return query(null, null, "date DESC", String.valueOf(count));
        }

        private List<DayRecord> query(String selection, String[] args, String orderBy, String limit) {
            List<DayRecord> records = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"date", "steps", "goal"}, selection, args, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    records.add(new DayRecord(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
                }
            }
            return records;
        }

        public static class DayRecord {
            public String date;
            public int steps;
            public int goal;

            public DayRecord(String date, int steps, int goal) {
                this.date = date;
                this.steps = steps;
                this.goal = goal;
            }
        }
    }

    /**
     * 健康（BMI）记录表
     */
    public static class HealthRecord {
        static final String TABLE = "health_record";
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL,"
                + " height INTEGER NOT NULL, weight INTEGER NOT NULL, bmi TEXT)";

        private final SQLiteOpenHelper helper;

        HealthRecord(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 插入一条记录，回填 id
         */
        public void insert(HealthRecordRow row) {
            ContentValues values = new ContentValues();
            values.put("date", row.date);
            values.put("height", row.height);
            values.put("weight", row.weight);
            values.put("bmi", row.bmi);
            // insert returns -1 when the row cannot be written, and that -1 ends up in row.id.
            row.id = helper.getWritableDatabase().insert(TABLE, null, values);
        }

        /**
         * 最新的 count 条记录，新的在前
         */
        public List<HealthRecordRow> queryLatest(int count) {
            // Ordered by id, so "latest" means most recently inserted, not the latest date.
            List<HealthRecordRow> rows = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"id", "date", "height", "weight", "bmi"}, null, null, null, null,
                    "id DESC", String.valueOf(count))) {
                while (cursor.moveToNext()) {
                    rows.add(new HealthRecordRow(cursor.getLong(0), cursor.getString(1),
                            cursor.getInt(2), cursor.getInt(3), cursor.getString(4)));
                }
            }
            return rows;
        }

        public static class HealthRecordRow {
            /** 数据库 id，未入库为 -1 */
            public long id;
            public String date;
            /** 身高 cm */
            public int height;
            /** 体重 kg */
            public int weight;
            public String bmi;

            public HealthRecordRow(long id, String date, int height, int weight, String bmi) {
                this.id = id;
                this.date = date;
                this.height = height;
                this.weight = weight;
                this.bmi = bmi;
            }
        }
    }

    /**
     * 打卡记录表：每次打卡一条
     */
    public static class PunchInRecord {
        static final String TABLE = "punch_in_record";
        /**
         * date is not UNIQUE, so one day can hold several punch-ins.
         */
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, steps INTEGER NOT NULL)";

        private final SQLiteOpenHelper helper;

        PunchInRecord(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void insert(PunchInRecordRow row) {
            ContentValues values = new ContentValues();
            values.put("date", row.date);
            values.put("steps", row.steps);
            helper.getWritableDatabase().insert(TABLE, null, values);
        }

        public List<PunchInRecordRow> queryAll() {
            return query(null, null);
        }

        /**
         * 某月的打卡记录，month 形如 "yyyy-MM"
         */
        public List<PunchInRecordRow> queryByMonth(String month) {
            // The month must be zero-padded, so "yyyy-MM" plus "-%" matches every "yyyy-MM-dd" of
            // that month.
            return query("date LIKE ?", new String[]{month + "-%"});
        }

        /**
         * 某天的打卡记录，date 形如 "yyyy-MM-dd"
         */
        public List<PunchInRecordRow> queryByDate(String date) {
            return query("date = ?", new String[]{date});
        }

        private List<PunchInRecordRow> query(String selection, String[] args) {
            List<PunchInRecordRow> rows = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"date", "steps"}, selection, args, null, null, "date ASC, id ASC")) {
                while (cursor.moveToNext()) {
                    rows.add(new PunchInRecordRow(cursor.getString(0), cursor.getInt(1)));
                }
            }
            return rows;
        }

        public static class PunchInRecordRow {
            public String date;
            /** 打卡的步数档位 */
            public int steps;

            public PunchInRecordRow(String date, int steps) {
                this.date = date;
                this.steps = steps;
            }
        }
    }

    /**
     * 计步周记录：每天一条，存于 {@link StepTable}
     */
    public static class WeekRecord {
        /**
         * This is the StepTable table, which is why onCreate and onUpgrade do not list it
         * separately.
         */
        static final String TABLE = StepTable.TABLE;

        private final SQLiteOpenHelper helper;

        WeekRecord(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 保存某天的记录（同一天覆盖）
         */
        public void save(WeekRecordRow row) {
            ContentValues values = new ContentValues();
            values.put("date", row.date);
            values.put("steps", row.steps);
            values.put("goal", row.goal);
            // Replaces the whole row for the date, so steps saved through StepTable.saveSteps are
            // overwritten too.
            helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * 本周（周一至周日）的记录，日期升序
         */
        public List<WeekRecordRow> queryThisWeek() {
            String[] week = thisWeek();
            List<WeekRecordRow> rows = new ArrayList<>();
            // week is {monday, sunday}, passed straight in as the two BETWEEN arguments.
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"date", "steps", "goal"}, "date BETWEEN ? AND ?", week,
                    null, null, "date ASC")) {
                while (cursor.moveToNext()) {
                    rows.add(new WeekRecordRow(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
                }
            }
            return rows;
        }

        /**
         * 今天的步数，没有记录为 0
         */
        public int queryToday() {
            // date is UNIQUE, so there is at most one row. A day without a row reads as 0 steps.
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"steps"},
                    "date = ?", new String[]{today()}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }

        public static class WeekRecordRow {
            public String date;
            public int steps;
            public int goal;

            public WeekRecordRow(String date, int steps, int goal) {
                this.date = date;
                this.steps = steps;
                this.goal = goal;
            }
        }
    }

    /**
     * 待上报的看广告记录表
     */
    public static class AdRecordTable {
        static final String TABLE = "ad_record";
        /**
         * Every value column is TEXT, so values come back exactly as the strings that were saved.
         */
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, card_id TEXT, record_id TEXT, duration TEXT,"
                + " ad_type TEXT, ad_platform TEXT, record_hash TEXT, valid TEXT, close_by_btn TEXT)";

        private final SQLiteOpenHelper helper;

        AdRecordTable(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 保存一条待上报记录，回填 id
         */
        public void insert(AdRecord record) {
            ContentValues values = new ContentValues();
            values.put("card_id", record.cardId);
            values.put("record_id", record.recordId);
            values.put("duration", record.duration);
            values.put("ad_type", record.adType);
            values.put("ad_platform", record.adPlatform);
            values.put("record_hash", record.recordHash);
            values.put("valid", record.valid);
            values.put("close_by_btn", record.closeByBtn);
            // record.id becomes -1 if the insert fails.
            record.id = helper.getWritableDatabase().insert(TABLE, null, values);
        }

        /**
         * 所有待上报记录，按保存顺序
         */
        public List<AdRecord> getRecords() {
            List<AdRecord> records = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"id", "card_id", "record_id", "duration", "ad_type", "ad_platform",
                            "record_hash", "valid", "close_by_btn"},
                    null, null, null, null, "id ASC")) {
                while (cursor.moveToNext()) {
                    AdRecord record = new AdRecord();
                    record.id = cursor.getLong(0);
                    record.cardId = cursor.getString(1);
                    record.recordId = cursor.getString(2);
                    record.duration = cursor.getString(3);
                    record.adType = cursor.getString(4);
                    record.adPlatform = cursor.getString(5);
                    record.recordHash = cursor.getString(6);
                    record.valid = cursor.getString(7);
                    record.closeByBtn = cursor.getString(8);
                    records.add(record);
                }
            }
            return records;
        }

        /**
         * 删除一条记录（上报成功后）
         */
        public void removeRecord(AdRecord record) {
            // A record still at id -1 matches no row, so nothing is deleted.
            helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(record.id)});
        }

        public static class AdRecord {
            /** 数据库 id，未入库为 -1 */
            public long id = -1;
            public String cardId;
            public String recordId;
            public String duration;
            public String adType;
            public String adPlatform;
            public String recordHash;
            public String valid;
            public String closeByBtn;
        }
    }

    /**
     * 上报失败的点击流记录表
     */
    public static class ClickRecordTable {
        static final String TABLE = "click_record";
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ctime TEXT, get_params TEXT, post_params TEXT)";

        /**
         * The TypeToken keeps the Map<String, String> type for Gson, which a plain Map.class would
         * not.
         */
        private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
        }.getType();

        private final SQLiteOpenHelper helper;
        private final Gson gson = new Gson();

        ClickRecordTable(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        void save(ClickRecord record) {
            ContentValues values = new ContentValues();
            values.put("ctime", record.ctime);
            // A null map is stored as SQL NULL rather than the text "null", so toMap reads it back
            // as null.
            values.put("get_params", record.getParams == null ? null : gson.toJson(record.getParams));
            values.put("post_params", record.postParams == null ? null : gson.toJson(record.postParams));
            record.id = helper.getWritableDatabase().insert(TABLE, null, values);
        }

        /**
         * 读出全部记录并从表中删除
         */
        synchronized List<ClickRecord> takeAll() {
            List<ClickRecord> records = new ArrayList<>();
            SQLiteDatabase db = helper.getWritableDatabase();
            // Reading and deleting in one exclusive transaction means the delete removes only the
            // rows just read. A save from another thread waits until the transaction ends. If the
            // read throws, the transaction is not marked successful and nothing is deleted. The
            // synchronized modifier keeps two callers from both taking the same records.
            db.beginTransaction();
            try {
                try (Cursor cursor = db.query(TABLE, new String[]{"id", "ctime", "get_params", "post_params"},
                        null, null, null, null, "id ASC")) {
                    while (cursor.moveToNext()) {
                        records.add(new ClickRecord(cursor.getLong(0), cursor.getString(1),
                                toMap(cursor.getString(2)), toMap(cursor.getString(3))));
                    }
                }
                db.delete(TABLE, null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return records;
        }

        private Map<String, String> toMap(String json) {
            // A NULL column gives a null map, not an empty one.
            return json == null ? null : gson.<Map<String, String>>fromJson(json, MAP_TYPE);
        }

        public static class ClickRecord {
            /** 数据库 id，未入库为 -1 */
            public long id;
            public String ctime;
            public Map<String, String> getParams;
            public Map<String, String> postParams;

            public ClickRecord(long id, String ctime, Map<String, String> getParams, Map<String, String> postParams) {
                this.id = id;
                this.ctime = ctime;
                this.getParams = getParams;
                this.postParams = postParams;
            }

            @Override
            public String toString() {
                return "ClickRecord{id=" + id + ", ctime=" + ctime + ", getParams=" + getParams
                        + ", postParams=" + postParams + "}";
            }
        }
    }

    /**
     * 转盘题目表
     */
    public static class TurntableDBHelper {
        static final String TABLE = "turntable";
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT NOT NULL, options TEXT NOT NULL)";

        /**
         * The TypeToken keeps the List<String> element type for Gson.
         */
        private static final Type LIST_TYPE = new TypeToken<List<String>>() {
        }.getType();

        private final SQLiteOpenHelper helper;
        private final Gson gson = new Gson();

        TurntableDBHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /**
         * 插入题目；id 为 -1 时自动分配并回填，否则按给定 id 写入（已存在则覆盖）
         */
        public void insert(Model model) {
            ContentValues values = toValues(model);
            // With an explicit id, CONFLICT_REPLACE overwrites any row that already has that id.
            if (model.id != -1) {
                values.put("id", model.id);
            }
            long rowId = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            // On failure rowId is -1 and model.id stays unchanged. The row id is narrowed to int
            // because Model.id is an int.
            if (rowId != -1) {
                model.id = (int) rowId;
            }
        }

        public void update(Model model) {
            // A model still at id -1 matches no row, so nothing changes.
            helper.getWritableDatabase().update(TABLE, toValues(model), "id = ?",
                    new String[]{String.valueOf(model.id)});
        }

        public void delete(Model model) {
            helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(model.id)});
        }

        /**
         * 所有题目，按 id 升序
         */
        public List<Model> query() {
            return query(null, null);
        }

        /**
         * 指定 id 的题目，没有则返回 null
         */
        public Model query(int id) {
            List<Model> models = query("id = ?", new String[]{String.valueOf(id)});
            return models.isEmpty() ? null : models.get(0);
        }

        private List<Model> query(String selection, String[] args) {
            List<Model> models = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                    new String[]{"id", "question", "options"}, selection, args, null, null, "id ASC")) {
                while (cursor.moveToNext()) {
                    // A stored "null" parses to a null list, which the Model constructor turns
                    // into an empty list.
                    List<String> options = gson.fromJson(cursor.getString(2), LIST_TYPE);
                    models.add(new Model(cursor.getInt(0), cursor.getString(1), options));
                }
            }
            return models;
        }

        private ContentValues toValues(Model model) {
            ContentValues values = new ContentValues();
            // The question column is NOT NULL, so a null question is stored as "".
            values.put("question", model.question != null ? model.question : "");
            // A null options list becomes the text "null", which still satisfies NOT NULL.
            values.put("options", gson.toJson(model.options));
            return values;
        }

        /**
         * 转盘题目：题目文字与选项
         */
        public static class Model implements Parcelable {
            /** 数据库 id，未入库为 -1 */
            public int id = -1;
            /** 题目 */
            public String question = "";
            public List<String> options = new ArrayList<>();

            /** 新转盘：编辑页至少要两个选项 */
            public Model() {
                // A new model starts with two empty options.
                options.add("");
                options.add("");
            }

            public Model(int id, String question, List<String> options) {
                this.id = id;
                this.question = question;
                // The options are copied into this model's own list, so later changes to the
                // passed list do not reach it.
                if (options != null) {
                    this.options.addAll(options);
                }
            }

            /**
             * Fields must be read in the order writeToParcel writes them: id, question, options.
             * readStringList fills the empty list that the field initializer created.
             */
            protected Model(Parcel in) {
                id = in.readInt();
                question = in.readString();
                in.readStringList(options);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(question);
                dest.writeStringList(options);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Model> CREATOR = new Creator<Model>() {
                @Override
                public Model createFromParcel(Parcel source) {
                    return new Model(source);
                }

                @Override
                public Model[] newArray(int size) {
                    return new Model[size];
                }
            };
        }
    }
}
