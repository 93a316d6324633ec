package com.dalsanex.module_wifi.ui.widget;

import android.content.BroadcastReceiver;
import android.net.wifi.ScanResult;

/**
 * Same connection flow as ConnectWifiDialog. Only the receiver that turns broadcasts into results
 * differs.
 */
public class ConnectWifiDialog2 extends ConnectWifiDialog {

    public static ConnectWifiDialog2 newInstance(ScanResult scanResult, String password) {
        return withArguments(new ConnectWifiDialog2(), scanResult, password);
    }

    @Override
    BroadcastReceiver newStateReceiver() {
        return new WifiStateReceiver2(this);
    }
}
