/*
 * Ad touch listener that stores the touched url on the activity's rurl field, overwriting the
 * previous value on each touch.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

/**
 * 点击监听器 (Dialog2 版本)
 */
class SignedRewardDialog2TouchListener implements AdTouchListener {

    // 外部Activity引用
    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2TouchListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String url) {
        activity.rurl = url;
    }
}
