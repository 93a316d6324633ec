/*
 * Writes every touch-state string from the ad library into the doubled reward activity's
 * touchState, overwriting the previous one.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class DoubledRewardTouchListener implements AdTouchListener {
    final DoubledRewardDialogActivity activity;

    DoubledRewardTouchListener(DoubledRewardDialogActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public void isTouch(String s) {
        activity.touchState = s;
    }
}
