package com.beltevio.lib_step.util;

public class Logger {
    private final static String tag = "com.beltevio.lib_step";
    private static final boolean debug = false;

    public static void log(String str) {
        logWithTag(tag, str);
    }

    public static void debugLog(String str) {
        debugLogWithTag(tag, str);
    }

    public static void logWithTag(String tag, String str) {
    }

    public static void debugLogWithTag(String tag, String str) {
    }
}
