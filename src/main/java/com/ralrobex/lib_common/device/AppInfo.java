package com.ralrobex.lib_common.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ralrobex.lib_common.BuildConfig;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.SpHelper;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 应用与设备信息（接口公共参数）
 */
public class AppInfo {

    /** 应用启动时调用：生成本机 uuid */
    public static void init(Context context) {
        // Creates and stores the uuid at startup so later callers, including getCustomImei, read
        // one stable value.
        getUuid();
    }

    /** 渠道名（打包时写入） */
    public static String getChannel() {
        return BuildConfig.CHANNEL;
    }

    /** 广告请求签名的盐（与广告服务约定） */
    public static String getSignSalt() {
        return "YOUR_SIGN_SALT";
    }

    /** 渠道（公共参数 sc） */
    public static String getSc() {
        // sc is the packaging channel; both getters return the same value.
        return getChannel();
    }

    /** 本机安装后生成并保存的唯一 id */
    public static synchronized String getUuid() {
        // Synchronized so two first callers can't each generate and store a different uuid. Once
        // stored, every call returns the same value.
        String uuid = SpHelper.getString(null, "sp_device_uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpHelper.putString(null, "sp_device_uuid", uuid);
        }
        return uuid;
    }

    /** 卡槽的 IMEI；无权限或取不到为空 */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Android O and later use getImei; earlier versions use getDeviceId for the slot. Any
            // exception, such as a missing phone permission, returns empty.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId(slot);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns an empty string instead of null, so callers can concatenate it directly.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 取不到 IMEI 时用的设备标识：android id 与 uuid 的摘要 */
    public static String getCustomImei() {
        // The result is 32 hex chars. It stays the same only while both the android id and the
        // stored uuid do.
        return CryptoUtil.md5(getAndroidId(AppHolder.getApplication()) + getUuid());
    }

    /** 屏幕像素尺寸，如 1080x2340 */
    public static String getScreenSize() {
        DisplayMetrics dm = AppHolder.getApplication().getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDpi() {
        return String.valueOf(AppHolder.getApplication().getResources().getDisplayMetrics().densityDpi);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** wifi / mobile / none */
    @SuppressLint("MissingPermission")
    public static String getNetworkState() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one still connecting, counts as none.
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Every connected non-wifi type, such as ethernet, is reported as mobile.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "none";
        }
    }

    /** 手机品牌（小写，如 huawei、vivo） */
    public static String getBrand() {
        // Locale.ROOT keeps lowercasing independent of the device language, for example no dotless
        // i under Turkish.
        return Build.BRAND.toLowerCase(Locale.ROOT);
    }

    /** 手机厂商（小写，如 huawei、xiaomi） */
    public static String getManufacturer() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isDeveloperStatus(Context context) {
        // A missing setting reads as 0, which means disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // Unlike the two checks above, only the exact value 1 counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ready SIM counts; absent, locked or PIN-required states return false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** 请求头 User-Agent：系统 http.agent（只保留可见 ASCII） */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent", "");
        // Drops every char outside space to tilde, so a model name with non-ASCII letters can't
        // end up in the header.
        return agent == null ? "" : agent.replaceAll("[^\\x20-\\x7e]", "");
    }
}
