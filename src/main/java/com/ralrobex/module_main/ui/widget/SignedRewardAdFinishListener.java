/*
 * Ad ready listener for the signed reward activity. Readiness sets adReady and then asks the
 * activity to try showing the ad, while a failure is ignored and nothing changes.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdReadyListener;

/**
 * 广告监听器 - 准备就绪
 */
class SignedRewardAdFinishListener implements AdReadyListener {

    // 外部 Activity 引用
    final SignedRewardActivity3 activity;

    SignedRewardAdFinishListener(SignedRewardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.adReady = true;
        activity.tryShowAd();
    }

    @Override
    public void onFailed() {
        // 不处理
    }
}
