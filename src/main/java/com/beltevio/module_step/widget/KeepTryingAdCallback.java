/*
 * Holds the keep trying activity for an ad status listener that overrides no callbacks.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class KeepTryingAdCallback implements AdStatusListener {
    final KeepTryingDialogActivity activity;

    KeepTryingAdCallback(KeepTryingDialogActivity activity) {
        this.activity = activity;
    }
}
