// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the SDK's log.
package com.umeng.socialize.utils;

import android.util.Log;

/** Writes to logcat under the tag "umeng_social". */
public class SLog {
    private static final String TAG = "umeng_social";

    public static void E(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
