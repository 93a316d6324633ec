package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.adapter.WifiListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Scan list in which tapping any network opens the system Wi-Fi settings.
 */
@Route(path = "/wifi/fragment_review_wifi")
public class ReviewWifiFragment extends ScanListFragment {

    private WifiListAdapter wifiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_wifi;
    }

    @Override
    public String getPath() {
        return "review_wifi";
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiAdapter = new WifiListAdapter();
        // The position and scan result of the tap are not used.
        wifiAdapter.setOnWifiClickListener((position, scanResult) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        wifiList.setAdapter(wifiAdapter);
        // Called after the adapter is set, since each scan broadcast and each resume call showScan
        // on wifiAdapter.
        startScan(view);
    }

    @Override
    void showScan(List<ScanResult> scanResults, WifiInfo connectionInfo) {
        wifiAdapter.updateList(scanResults, connectionInfo);
    }
}
