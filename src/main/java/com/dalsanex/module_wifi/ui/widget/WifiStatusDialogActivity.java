/*
 * Dialog activity, reachable through its route, that shows whether Wi-Fi is active and offers
 * network acceleration. initView checks the state once to grey the icon and choose the tip text,
 * while getPath checks it again on each call, so reports and navigation carry the state at the
 * moment of the click. Back does nothing; close and a successful acceleration tap are the exits.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_wifi.R;

import java.util.List;

@Route(path = "/wifi/dialog_activity_wifi_status")
public class WifiStatusDialogActivity extends BaseDialogActivity {

    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_wifi_status;
    }

    @Override
    protected String getPath() {
        return NetworkUtil.isWifiActive(this) ? "wifi_outside_on" : "wifi_outside_off";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WifiStatusCloseParams(this));
            finish();
        });
        boolean isWiFiActive = NetworkUtil.isWifiActive(this);
        ImageView wifiLevel = findViewById(R.id.iv_wifi);
        if (!isWiFiActive) {
            // A grey color filter marks the icon when Wi-Fi is not active.
            wifiLevel.setColorFilter(0xFF999999);
        }
        TextView tips1 = findViewById(R.id.tv_tips1);
        tips1.setText(isWiFiActive ? R.string.module_wifi_connected_wifi : R.string.module_wifi_wifi_signal_weak);
        CardView networkAcceleration = findViewById(R.id.cv_network_acceleration);
        networkAcceleration.setOnClickListener(v -> {
            // Any network connection is enough here; without one a toast shows and the dialog
            // stays open.
            if (!NetworkUtil.isNetworkConnected(this)) {
                ToastUtils.showToast(getString(R.string.net_error));
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new WifiStatusSpeedParams(this));
            // The current path is passed on to the enhance route.
            RouteNavigator.navigateToWifiEnhance(getPath());
            finish();
        });
    }

}
