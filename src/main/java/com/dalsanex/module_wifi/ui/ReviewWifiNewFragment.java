package com.dalsanex.module_wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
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
import com.dalsanex.module_wifi.ui.adapter.WifiStatusAdapter;
import com.dalsanex.module_wifi.ui.widget.FreeWifiGuideDialog;

import java.util.Collections;
import java.util.List;

@Route(path = "/wifi/fragment_review_wifi_new")
public class ReviewWifiNewFragment extends BaseFragment {

    private TextView wifiNameText;
    private WifiStatusAdapter wifiAdapter;
    private WifiManager wifiManager;
    private ScanResult pendingResult;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWifiList();
        }
    };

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
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiNameText = view.findViewById(R.id.tv_wifi_name);
        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiAdapter = new WifiStatusAdapter();
        wifiAdapter.setOnWifiItemClickListener((position, scanResult) -> {
            if (NetworkUtil.isEncrypted(scanResult)) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            pendingResult = scanResult;
            FreeWifiGuideDialog dialog = FreeWifiGuideDialog.newInstance(scanResult);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), FreeWifiGuideDialog.class.getCanonicalName());
        });
        wifiList.setAdapter(wifiAdapter);
        getContext().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    public void connectFreeWifi() {
        if (pendingResult == null) {
            return;
        }
        WifiConfiguration configuration = NetworkUtil.buildWifiConfiguration("", pendingResult);
        int networkId = wifiManager.addNetwork(configuration);
        wifiManager.enableNetwork(networkId, true);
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
