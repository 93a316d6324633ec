package com.ralrobex.lib_common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 网络工具
 */
public class NetworkUtil {

    /** 当前连接的 WiFi 名称，未连接为空 */
    public static String getNetworkName(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // No connection, or no permission to read it, yields UNKNOWN_SSID, and every such case
            // returns an empty string.
            if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
                return "";
            }
            // The name comes back without surrounding quotes, so "Home" becomes Home.
            return stripQuotes(info.getSSID());
        } catch (SecurityException e) {
            return "";
        }
    }

    /** 当前是否连着 WiFi */
    public static boolean isWifiActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected Wi-Fi network counts, so mobile data returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 去掉 SSID 两端的引号 */
    public static String stripQuotes(String ssid) {
        // Requiring a length above 1 keeps a lone quote character from being stripped to nothing,
        // and unquoted names pass through unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** 当前是否有可用网络 */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 该 WiFi 是否需要密码 */
    public static boolean isEncrypted(ScanResult scanResult) {
        String capabilities = scanResult.capabilities;
        // Capabilities read like [WPA2-PSK-CCMP][ESS], and missing capabilities count as open.
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP"));
    }

    /** 按扫描结果的加密方式生成连接配置 */
    public static WifiConfiguration buildWifiConfiguration(String password, ScanResult scanResult) {
        WifiConfiguration config = new WifiConfiguration();
        // The quotes mark the SSID and keys as plain text rather than hex.
        config.SSID = "\"" + scanResult.SSID + "\"";
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        if (capabilities.contains("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // The WEP key goes in slot 0, which is also the transmit key.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else if (capabilities.contains("PSK")) {
            config.preSharedKey = "\"" + password + "\"";
        } else {
            // Any other capability string is set up as an open network with no key management.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** 应用通知是否开启 */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
