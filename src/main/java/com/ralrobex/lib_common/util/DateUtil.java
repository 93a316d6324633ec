package com.ralrobex.lib_common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat per call, because the class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 当前时间按 pattern 格式化 */
    public static String formatNow(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(String pattern) {
        return formatNow(pattern);
    }

    /** 某一时刻的日期（yyyy-MM-dd） */
    public static String formatDateTime(long millis) {
        return formatTime(millis, DATE_PATTERN);
    }

    /** 今天（yyyy-MM-dd） */
    public static String getTodayDate() {
        return formatNow(DATE_PATTERN);
    }

    public static String getCurrentDate() {
        return getTodayDate();
    }

    /** 解析日期字符串为毫秒，解析失败返回 0 */
    public static long parseDateTime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null date, a null pattern and unparseable text all return 0.
            return 0;
        }
    }

    /** 一周内的第几天：周一为 1，周日为 7 */
    public static int getWeekdayIndex(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2, so Monday maps to 1 and Sunday to 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /** 两位数补零 */
    public static String padTwoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** 时长（毫秒）格式化为 HH:mm:ss */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Hours don't wrap at 24. For example, 3725000 ms gives 01:02:05 and 100 hours gives
        // 100:00:00.
        return padTwoDigits(seconds / 3600) + ":" + padTwoDigits(seconds / 60 % 60) + ":" + padTwoDigits(seconds % 60);
    }
}
