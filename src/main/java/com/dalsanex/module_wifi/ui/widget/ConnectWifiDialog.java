package com.dalsanex.module_wifi.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_common.util.ToastUtils;

import java.util.List;

/**
 * 连接 wifi 中弹窗：连接 targetWifi 并等待连接结果
 */
public class ConnectWifiDialog extends BaseDialog {

    ScanResult targetWifi;
    private BroadcastReceiver stateReceiver;

    public static ConnectWifiDialog newInstance(ScanResult scanResult, String password) {
        return withArguments(new ConnectWifiDialog(), scanResult, password);
    }

    /**
     * Shared with ConnectWifiDialog2 so both read the same "scanResult" and "password" argument
     * keys.
     */
    static <T extends ConnectWifiDialog> T withArguments(T dialog, ScanResult scanResult, String password) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("scanResult", scanResult);
        arguments.putString("password", password);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Override point for subclasses that need a different receiver to interpret connection state.
     */
    BroadcastReceiver newStateReceiver() {
        return new WifiStateReceiver(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The "scanResult" argument must be present. The dialog cannot be cancelled, so it closes
        // only through onConnectFinished or onConnectResult.
        targetWifi = getArguments().getParcelable("scanResult");
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage("正在连接 " + targetWifi.SSID + " ...")
                .create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        stateReceiver = newStateReceiver();
        // The receiver is registered before enableNetwork runs, so the state changes that
        // enableNetwork causes are not missed.
        getActivity().registerReceiver(stateReceiver, filter);

        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = NetworkUtil.buildWifiConfiguration(getArguments().getString("password"), targetWifi);
        WifiConfiguration configured = findConfiguredNetwork(wifiManager, config);
        int networkId;
        // An existing saved network with the same SSID is updated rather than added a second time.
        // If updateNetwork returns -1, the saved id is used so enableNetwork still targets it.
        if (configured != null) {
            config.networkId = configured.networkId;
            networkId = wifiManager.updateNetwork(config);
            if (networkId == -1) {
                networkId = configured.networkId;
            }
        } else {
            networkId = wifiManager.addNetwork(config);
        }
        // Passing true disables the other configured networks, so the device tries this one.
        wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Matches the SSID string exactly as built by buildWifiConfiguration, and the first match
     * wins. A null list of configured networks yields null.
     */
    WifiConfiguration findConfiguredNetwork(WifiManager wifiManager, WifiConfiguration config) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration configured : configuredNetworks) {
                if (config.SSID.equals(configured.SSID)) {
                    return configured;
                }
            }
        }
        return null;
    }

    /**
     * dismissAllowingStateLoss is used because broadcast callbacks can arrive after the host has
     * saved its state.
     */
    void onConnectFinished() {
        dismissAllowingStateLoss();
    }

    void onConnectResult(boolean success) {
        ToastUtils.showToast(success ? "连接成功" : "连接失败，请检查密码");
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity it registered with in onActivityCreated.
        if (stateReceiver != null) {
            getActivity().unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
        super.onDestroy();
    }
}
