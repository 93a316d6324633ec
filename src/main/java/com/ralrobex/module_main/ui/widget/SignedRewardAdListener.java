/*
 * Ad status listener holding the signed reward activity; it overrides no callback, so all events
 * use interface defaults.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告监听器
 */
class SignedRewardAdListener implements AdStatusListener {

    // 外部Activity引用
    final SignedRewardActivity3 activity;

    SignedRewardAdListener(SignedRewardActivity3 activity) {
        this.activity = activity;
    }

}
