/*
 * Ad touch listener that stores the URL reported by each isTouch call in the adTouchResult field
 * of the doubled-reward dialog activity.
 */
package com.beltevio.module_welfare.ui.widget;

import com.provider.lib_provider.common_ad.listener.OnAdTouchListener;

class AdTouchCallback implements OnAdTouchListener {
    final ScratchDoubledRewardDialogActivity activity;

    AdTouchCallback(ScratchDoubledRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String url) {
        this.activity.adTouchResult = url;
    }
}
