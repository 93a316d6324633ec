package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;

import java.util.List;

@Route(path = "/wifi/activity_wifi_test")
public class WifiTestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_test;
    }

    @Override
    protected String getPath() {
        return "wifi_test";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TextView wifiNameText = findViewById(R.id.tv_wifi_name);
        TextView signalText = findViewById(R.id.tv_signal);
        TextView linkSpeedText = findViewById(R.id.tv_link_speed);
        TextView frequencyText = findViewById(R.id.tv_frequency);
        TextView ipText = findViewById(R.id.tv_ip);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // When Wi-Fi is not the active network, only the name is filled in. The signal, speed,
        // frequency and IP fields keep their layout text.
        if (!NetworkUtil.isWifiActive(this)) {
            wifiNameText.setText(R.string.module_wifi_wifi_unconnected3);
            return;
        }
        wifiNameText.setText(NetworkUtil.getNetworkName(this));
        // calculateSignalLevel with 100 levels maps the RSSI onto 0..99, so the shown percentage
        // never reaches 100%.
        signalText.setText(WifiManager.calculateSignalLevel(info.getRssi(), 100) + "%");
        linkSpeedText.setText(info.getLinkSpeed() + WifiInfo.LINK_SPEED_UNITS);
        frequencyText.setText(info.getFrequency() + WifiInfo.FREQUENCY_UNITS);
        // formatIpAddress reads the int as an IPv4 address in little-endian byte order, the same
        // order WifiInfo uses.
        ipText.setText(Formatter.formatIpAddress(info.getIpAddress()));
    }
}
