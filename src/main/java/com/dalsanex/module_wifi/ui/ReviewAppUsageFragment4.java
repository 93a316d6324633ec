package com.dalsanex.module_wifi.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanex.module_wifi.R;

/**
 * Same screen with another layout. The layout needs tv_total, tv_permission and rv_app_usage,
 * because initView is inherited.
 */
@Route(path = "/wifi/fragment_review_app_usage4")
public class ReviewAppUsageFragment4 extends ReviewAppUsageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_app_usage4;
    }

    @Override
    public String getPath() {
        return "review_app_usage4";
    }
}
