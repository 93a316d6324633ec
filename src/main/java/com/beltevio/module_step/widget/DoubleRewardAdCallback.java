/*
 * Holds the double reward activity for an ad status listener that overrides none of the
 * interface's callbacks.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoubleRewardAdCallback implements AdStatusListener {
    final DoubleRewardDialogActivity activity;

    DoubleRewardAdCallback(DoubleRewardDialogActivity activity) {
        this.activity = activity;
    }
}
