/*
 * Records the path reported by an ad touch in the rurl field of the given
 * SignedRewardRedoubledDialogActivity, replacing any earlier value.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class RedoubledAdCallback implements AdTouchListener {
    final SignedRewardRedoubledDialogActivity activity;

    RedoubledAdCallback(SignedRewardRedoubledDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String path) {
        activity.rurl = path;
    }
}
