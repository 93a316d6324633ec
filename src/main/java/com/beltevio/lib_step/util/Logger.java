package com.beltevio.lib_step.util;

public class Logger {
    private final static String tag = "com.beltevio.lib_step";
    private static final boolean debug = false;

    public static void log(String message) {
        logWithTag(tag, message);
    }

    public static void debugLog(String message) {
        debugLogWithTag(tag, message);
    }

    public static void logWithTag(String tag, String message) {
    }

    public static void debugLogWithTag(String tag, String message) {
    }
}
