/*
 * Ad touch listener tied to a bubble reward dialog activity; it keeps the activity reference and
 * overrides no callbacks.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class BubbleRewardAdListener implements AdTouchListener {
    final BubbleRewardDialogActivity activity;

    BubbleRewardAdListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }
}
