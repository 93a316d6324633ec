package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.adapter.WifiStatusAdapter;
import com.dalsanex.module_wifi.ui.widget.FreeWifiGuideDialog;

import java.util.Collections;
import java.util.List;

/**
 * Scan list that sends encrypted networks to the system settings and offers open ones through a
 * guide dialog.
 */
@Route(path = "/wifi/fragment_review_wifi_new")
public class ReviewWifiNewFragment extends ScanListFragment {

    private WifiStatusAdapter wifiAdapter;
    private ScanResult pendingResult;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_wifi_new;
    }

    @Override
    public String getPath() {
        return "review_wifi_new";
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiAdapter = new WifiStatusAdapter();
        wifiAdapter.setOnWifiItemClickListener((position, scanResult) -> {
            // Encrypted networks go to the system settings, and the dialog is not shown.
            if (NetworkUtil.isEncrypted(scanResult)) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            // Remembered for connectFreeWifi. It is replaced by each later tap on an open network.
            pendingResult = scanResult;
            FreeWifiGuideDialog dialog = FreeWifiGuideDialog.newInstance(scanResult);
            // The target fragment lets the dialog reach this fragment.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), FreeWifiGuideDialog.class.getCanonicalName());
        });
        wifiList.setAdapter(wifiAdapter);
        startScan(view);
    }

    public void connectFreeWifi() {
        // Does nothing unless an open network has been tapped first.
        if (pendingResult == null) {
            return;
        }
        WifiConfiguration configuration = NetworkUtil.buildWifiConfiguration("", pendingResult);
        int networkId = wifiManager.addNetwork(configuration);
        // Passing true disables the other configured networks so the device attempts this one.
        wifiManager.enableNetwork(networkId, true);
    }

    @Override
    void showScan(List<ScanResult> scanResults, WifiInfo connectionInfo) {
        wifiAdapter.updateList(scanResults, connectionInfo);
    }
}
