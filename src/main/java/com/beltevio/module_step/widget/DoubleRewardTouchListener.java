/*
 * Stores the url passed to isTouch in the double reward activity's rurl field, replacing any
 * earlier value.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class DoubleRewardTouchListener implements AdTouchListener {
    final DoubleRewardDialogActivity activity;

    DoubleRewardTouchListener(DoubleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String url) {
        activity.rurl = url;
    }
}
