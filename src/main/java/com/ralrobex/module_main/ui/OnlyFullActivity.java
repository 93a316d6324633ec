/*
 * Screen that exists only to show one full-screen ad for the sceneId in its intent and then close.
 * OnlyFullAdListener sets adShown when the ad shows and finishes the activity on error or success.
 * A 15-second timer finishes it if the ad has not shown by then.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

import java.util.List;

@Route(path = "/main/activity_only_full")
public class OnlyFullActivity extends BaseActivity {

    /**
     * Written by OnlyFullAdListener.onShow and read by the timeout.
     */
    boolean adShown;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_only_full;
    }

    @Override
    protected void initView() {

        String sceneId = getIntent().getStringExtra("sceneId");
        // Without a scene id there is nothing to show, so the screen closes at once and no timer
        // is set.
        if (TextUtils.isEmpty(sceneId)) {
            finish();
            return;
        }

        // Close the page if the ad has not shown within 15 seconds
        findViewById(android.R.id.content).postDelayed(() -> {
            if (!adShown) {
                finish();
            }
        }, 15000);

        ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
        commonAdProvider.showFullScreenAd(sceneId, OnlyFullActivity.this, new OnlyFullAdListener(this));
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    /**
     * Back is ignored, so the screen closes only through the listener or the timeout.
     */
    @Override
    public void onBackPressed() {

    }
}
