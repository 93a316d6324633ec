package com.dalsanex.module_wifi.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.AdPositionContract;
import com.dalsanex.module_wifi.presenter.WifiAdPresenter;
import com.dalsanex.module_wifi.ui.widget.GettingReportDialog;

import java.util.Collections;
import java.util.List;

/**
 * Wi-Fi boost screen. The button shows a report dialog and an ad for the scene in the loaded ad
 * config.
 */
@Route(path = "/wifi/activity_wifi_enhance")
public class WifiEnhanceActivity extends BaseActivity implements AdPositionContract.AdPositionView {

    GetWifiAdPositionBean adConfig;
    private AdPositionContract.AdPositionPresenter presenter;
    private View enhanceButton;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_enhance;
    }

    @Override
    protected String getPath() {
        return "wifi_enhance";
    }

    @Override
    protected List initPresenter() {
        presenter = new WifiAdPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        TextView wifiNameText = findViewById(R.id.tv_wifi_name);
        wifiNameText.setText(NetworkUtil.getNetworkName(this));
        enhanceButton = findViewById(R.id.tv_enhance);
        // Disabled until onAdPositionSuccess, because the click reads adConfig.
        enhanceButton.setEnabled(false);
        enhanceButton.setOnClickListener(v -> {
            // The dialog is shown before the ad and handed to the callback.
            GettingReportDialog dialog = GettingReportDialog.create();
            dialog.show(getSupportFragmentManager(), GettingReportDialog.class.getCanonicalName());
            ServiceLocator.getCommonAdProvider().showAd(adConfig.adSceneIdWifiCheckedPic, this, new WifiEnhanceAdCallback(this, dialog));
        });
        presenter.getWifiAdPosition();
    }

    @Override
    public void onAdPositionSuccess(GetWifiAdPositionBean bean) {
        adConfig = bean;
        enhanceButton.setEnabled(true);
    }

    @Override
    public void onAdPositionError(Throwable t) {
        // On error the button stays disabled, so the ad cannot be shown.
        ToastUtils.showToast(t.getMessage());
    }
}
