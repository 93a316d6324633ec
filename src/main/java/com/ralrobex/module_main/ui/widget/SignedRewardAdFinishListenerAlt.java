/*
 * Same ready handling as SignedRewardAdFinishListener: onReady marks the activity's ad as ready
 * before calling tryShowAd, and onFailed changes nothing, so adReady keeps its earlier value.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdReadyListener;

/**
 * 广告监听器 - 准备就绪（另一处使用）
 */
class SignedRewardAdFinishListenerAlt implements AdReadyListener {

    // 外部 Activity 引用
    final SignedRewardActivity3 activity;

    SignedRewardAdFinishListenerAlt(SignedRewardActivity3 activity) {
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
