package com.ralrobex.lib_common.util;

import android.os.Build;

/**
 * 系统信息（鸿蒙识别）
 */
public class SystemInfo {

    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by reflection, so any failure simply means this is not
            // HarmonyOS.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /** 鸿蒙平台版本，非鸿蒙为空 */
    public static String getPlatformVersion() {
        return isHarmonyOs() ? getProperty("hw_sc.build.platform.version") : "";
    }

    public static String getDisplayVersion() {
        return Build.DISPLAY;
    }

    private static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // A missing property comes back as the empty default passed here.
            return String.valueOf(properties.getMethod("get", String.class, String.class).invoke(null, key, ""));
        } catch (Throwable e) {
            return "";
        }
    }
}
