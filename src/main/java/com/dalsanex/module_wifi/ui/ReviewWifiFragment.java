package com.dalsanex.module_wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.adapter.WifiListAdapter;

import java.util.Collections;
import java.util.List;

@Route(path = "/wifi/fragment_review_wifi")
public class ReviewWifiFragment extends BaseFragment {

    private TextView wifiNameText;
    private WifiListAdapter wifiAdapter;
    private WifiManager wifiManager;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWifiList();
        }
    };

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
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiNameText = view.findViewById(R.id.tv_wifi_name);
        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiAdapter = new WifiListAdapter();
        wifiAdapter.setOnWifiClickListener((position, scanResult) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        wifiList.setAdapter(wifiAdapter);
        getContext().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    private void refreshWifiList() {
        wifiNameText.setText(NetworkUtil.isWifiActive(getContext()) ? NetworkUtil.getNetworkName(getContext()) : getString(R.string.module_wifi_wifi_unconnected3));
        wifiAdapter.updateList(wifiManager.getScanResults(), wifiManager.getConnectionInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWifiList();
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(scanReceiver);
        super.onDestroyView();
    }
}
