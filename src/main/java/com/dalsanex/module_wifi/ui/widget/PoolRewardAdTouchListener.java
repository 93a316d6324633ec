/*
 * Receives the string the flow ad passes to isTouch and stores it in the activity's rewardUrl
 * field.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class PoolRewardAdTouchListener implements AdTouchListener {
    final PoolRewardDialogActivity activity;

    PoolRewardAdTouchListener(PoolRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String s) {
        activity.rewardUrl = s;
    }
}
