/*
 * Stores the url passed to isTouch in the keep trying activity's pendingUrl field, replacing any
 * earlier value.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class KeepTryingTouchListener implements AdTouchListener {
    final KeepTryingDialogActivity activity;

    KeepTryingTouchListener(KeepTryingDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String url) {
        activity.pendingUrl = url;
    }
}
