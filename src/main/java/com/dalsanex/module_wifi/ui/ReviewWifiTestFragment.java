package com.dalsanex.module_wifi.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.route.RouterPaths;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows the current network's name and opens the speed test page.
 */
@Route(path = "/wifi/fragment_review_wifi_test")
public class ReviewWifiTestFragment extends BaseFragment {

    private TextView wifiNameText;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_wifi_test;
    }

    @Override
    public String getPath() {
        return "review_wifi_test";
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        wifiNameText = view.findViewById(R.id.tv_wifi_name);
        view.findViewById(R.id.tv_test).setOnClickListener(v ->
                ARouter.getInstance().build(RouterPaths.wifiActivityTest).withString("rurl", getPath()).navigation());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a network change made while away shows on return.
        wifiNameText.setText(NetworkUtil.isWifiActive(getContext()) ? NetworkUtil.getNetworkName(getContext()) : getString(R.string.module_wifi_wifi_unconnected3));
    }
}
