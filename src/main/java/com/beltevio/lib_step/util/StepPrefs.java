package com.beltevio.lib_step.util;

import android.content.Context;
import android.content.SharedPreferences;

public class StepPrefs {
    private static final String TAG = "SPHelper";
    /**
     * 保存在手机里面的文件名
     */
    public static final String PREFS_NAME = "today_step_share_prefs";
    public static final String KEY_LAST_SENSOR_TIME = "last_sensor_time";//传感器上次统计的步数
    public static final String KEY_STEP_OFFSET = "step_offset";//步数偏差值，
    public static final String KEY_STEP_TODAY = "step_today";//计步的日期
    public static final String KEY_CURR_STEP = "curr_step";//当前步数
    public static final String KEY_ELAPSED_REALTIME = "elapsed_realtime";//上次系统启动后经过的时间
    public static final String KEY_REPORT_STEP = "report_step";//已上报的步数
    public static final String KEY_FIRST_RECORD_DAY = "first_record_day";//记录的第一天
    public static final String KEY_FIRST_RECORD_HOUR = "first_record_hour";//记录第一天的开始时间

    public static void setCurrStep(Context context, int step) {
        getPrefs(context).edit().putInt(KEY_CURR_STEP, step).apply();
    }

    public static void setStepToday(Context context, String step) {
        getPrefs(context).edit().putString(KEY_STEP_TODAY, step).apply();
    }

    public static void setLastSensorTime(Context context, int step) {
        getPrefs(context).edit().putInt(KEY_LAST_SENSOR_TIME, step).apply();
    }

    public static void setReportStep(Context context, int step) {
        getPrefs(context).edit().putInt(KEY_REPORT_STEP, step).apply();
    }

    public static int getLastSensorTime(Context context) {
        return getPrefs(context).getInt(KEY_LAST_SENSOR_TIME, 0);
    }

    public static int getReportStep(Context context) {
        return getPrefs(context).getInt(KEY_REPORT_STEP, 0);
    }

    public static int getStepOffset(Context context) {
        return getPrefs(context).getInt(KEY_STEP_OFFSET, 0);
    }

    public static String getStepToday(Context context) {
        return getPrefs(context).getString(KEY_STEP_TODAY, "");
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getCurrStep(Context context) {
        return getPrefs(context).getInt(KEY_CURR_STEP, 0);
    }

    public static long getElapsedRealtime(Context context) {
        return getPrefs(context).getLong(KEY_ELAPSED_REALTIME, 0L);
    }

    public static String getFirstRecordDay(Context context) {
        return getPrefs(context).getString(KEY_FIRST_RECORD_DAY, "");
    }

    public static int getFirstRecordHour(Context context) {
        return getPrefs(context).getInt(KEY_FIRST_RECORD_HOUR, 0);
    }

    public static void setStepOffset(Context context, int step) {
        getPrefs(context).edit().putInt(KEY_STEP_OFFSET, step).apply();
    }

    public static void setElapsedRealtime(Context context, long time) {
        getPrefs(context).edit().putLong(KEY_ELAPSED_REALTIME, time).apply();
    }

    public static void setFirstRecordHour(Context context, int hour) {
        getPrefs(context).edit().putInt(KEY_FIRST_RECORD_HOUR, hour).apply();
    }

    public static void setFirstRecordDay(Context context, String day) {
        getPrefs(context).edit().putString(KEY_FIRST_RECORD_DAY, day).apply();
    }
}
