package com.dalsanex.module_wifi.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanex.module_wifi.R;

/**
 * Same screen with another layout. The layout needs tv_total, tv_permission and rv_traffic.
 */
@Route(path = "/wifi/fragment_review_traffic3")
public class ReviewTrafficFragment3 extends ReviewTrafficFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_traffic3;
    }

    @Override
    public String getPath() {
        return "review_traffic3";
    }
}
