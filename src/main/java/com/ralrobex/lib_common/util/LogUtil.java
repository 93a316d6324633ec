package com.ralrobex.lib_common.util;

import android.util.Log;

import com.ralrobex.lib_common.BuildConfig;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // Debug output is dropped in release builds, but info below is always logged.
        if (BuildConfig.DEBUG) {
            // valueOf logs a null message as the text "null" instead of failing.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
