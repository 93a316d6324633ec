/*
 * Tracks Wi-Fi broadcasts for the second connect dialog and reports whether it reached its target
 * network. A supplicant broadcast with an authentication error and a disconnected state is a
 * failed attempt: the saved entry for the target is removed and onConnectResult(false) is called.
 * A not-connected network broadcast arms pendingConnect, and the next connected broadcast closes
 * the attempt and checks the SSID.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.NetworkUtil;

class WifiStateReceiver2 extends BroadcastReceiver {
    final ConnectWifiDialog2 dialog;

    /**
     * Updated on every outcome but only ever printed in logs.
     */
    private boolean connecting = true;
    /**
     * Only a connected broadcast that follows a not-connected one finishes an attempt; if the
     * first broadcast is already connected, nothing happens.
     */
    private boolean pendingConnect = false;

    WifiStateReceiver2(ConnectWifiDialog2 dialog) {
        this.dialog = dialog;
        
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {   // wifi 连接密码校验中...
            LogUtil.debug(" ======== SUPPLICANT_STATE_CHANGED_ACTION  ======== ");
            SupplicantState supl_state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(supl_state);
            // A missing error extra yields -1, which does not match ERROR_AUTHENTICATING, so the
            // branch is skipped.
            int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            LogUtil.debug("当前网络连接状态码" + supl_error + "  连接状态 " + state);
            if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // 当前连接的SSID
                String id = wifiManager.getConnectionInfo().getSSID();
                LogUtil.debug(" ======= 正在验证密码 ======== " + id + " ====== " + state);
                if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                    //指示连接已丢失且不再尝试自动重新连接
                    LogUtil.debug(" ======= 密码错误已断开 ===== " + id);
                    // Uses an empty password because the built configuration serves only to find
                    // the stored entry for the target, which is then removed by networkId.
                    WifiConfiguration wifiConfiguration = NetworkUtil.buildWifiConfiguration("", dialog.targetWifi);
                    wifiConfiguration = dialog.findConfiguredNetwork(wifiManager, wifiConfiguration);
                    if (wifiConfiguration != null) {
                        wifiManager.removeNetwork(wifiConfiguration.networkId);
                    }
                    connecting = false;
                    dialog.onConnectResult(false);
                } else if (state == NetworkInfo.DetailedState.SCANNING) {//指示网络正在扫描可用的AP
                }
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) { //在wifi网络状态变化的时候触发
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            LogUtil.debug(" ==== NETWORK_STATE_CHANGED_ACTION " + networkInfo);
            if (!networkInfo.isConnected()) {
                pendingConnect = true;
            }
            if (pendingConnect && networkInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String id = wifiManager.getConnectionInfo().getSSID();
                String SSID = dialog.targetWifi.SSID;
                // Resetting here means repeated connected broadcasts do not report twice unless a
                // disconnect comes between them.
                pendingConnect = false;
                connecting = true;
                // Runs for every finished attempt before any result; only a matching SSID adds
                // onConnectResult(true), and a different network reports nothing more.
                dialog.onConnectFinished();
                // The current SSID can come back quoted, so a target named Office matches both
                // Office and "Office".
                if (id.equals(SSID) || id.equals("\"" + SSID + "\"")) {//连接wifi成功
                    dialog.onConnectResult(true);
                    LogUtil.debug(" 连接wifi成功 ===========" + SSID + "  " + connecting);
                } else {//连接wifi失败
                    LogUtil.debug(" 连接wifi失败，已切换回 ===========" + id + "   " + connecting);
                }
            }
        }
    }
}
