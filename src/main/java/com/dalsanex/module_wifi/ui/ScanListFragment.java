package com.dalsanex.module_wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;

import java.util.List;

/**
 * The Wi-Fi screens with a scan list: the connected network's name and the networks of the last scan, shown
 * again on each scan and each return to the screen.
 */
abstract class ScanListFragment extends BaseFragment {

    WifiManager wifiManager;
    private TextView wifiNameText;

    /**
     * Every scan broadcast refreshes both the name and the list.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWifiList();
        }
    };

    /** Shows the networks of the last scan. */
    abstract void showScan(List<ScanResult> scanResults, WifiInfo connectionInfo);

    /** Binds the network's name, listens to the scans and starts one; once the list is set up. */
    final void startScan(View view) {
        // The application context keeps the manager from holding on to the activity.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiNameText = view.findViewById(R.id.tv_wifi_name);
        // Subclasses must call startScan in initView. onDestroyView always unregisters, and
        // unregistering a receiver that was never registered throws.
        getContext().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    private void refreshWifiList() {
        wifiNameText.setText(NetworkUtil.isWifiActive(getContext()) ? NetworkUtil.getNetworkName(getContext()) : getString(R.string.module_wifi_wifi_unconnected3));
        showScan(wifiManager.getScanResults(), wifiManager.getConnectionInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs wifiNameText and wifiManager from startScan, so startScan must run before the
        // first resume.
        refreshWifiList();
    }

    @Override
    public void onDestroyView() {
        // Unregistered on the same context it was registered with.
        getContext().unregisterReceiver(scanReceiver);
        super.onDestroyView();
    }
}
