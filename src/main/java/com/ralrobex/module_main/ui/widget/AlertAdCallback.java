/*
 * Writes the path reported by an ad touch into the path field of the given
 * SignedRewardRedoubleDialogActivity, overwriting any earlier value.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class AlertAdCallback implements AdTouchListener {
    final SignedRewardRedoubleDialogActivity activity;

    AlertAdCallback(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String path) {
        activity.path = path;
    }
}
