// Stand-in for the Umeng common SDK (com.umeng.umsdk:common), not served by Maven Central: SDK set-up.
package com.umeng.commonsdk;

import android.content.Context;

/** init/preInit only record that they were called (and with which app key); nothing is sent anywhere. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean sLogEnabled;
    private static volatile boolean sPreInitCalled;
    private static volatile boolean sInitCalled;
    private static volatile String sAppKey;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sPreInitCalled = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sInitCalled = true;
    }

    // ---- for tests ----

    public static boolean isPreInitCalled() {
        return sPreInitCalled;
    }

    public static boolean isInitCalled() {
        return sInitCalled;
    }

    public static String getAppKey() {
        return sAppKey;
    }
}
