package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class WifiEnhanceDescActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_wifi_enhance_desc;
    }

    @Override
    protected String getPath() {
        return "wifi_enhance_desc";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Both scene ids are read from the intent at tap time. flowSceneId is passed on to the
        // callback.
        findViewById(R.id.tv_enhance).setOnClickListener(v ->
                ServiceLocator.getCommonAdProvider().showAd(getIntent().getStringExtra("picSceneId"), this,
                        new WifiEnhanceDescAdCallback(this, getIntent().getStringExtra("flowSceneId"))));
    }
}
