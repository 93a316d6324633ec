/*
 * Holds the float buoy activity for a touch listener that overrides none of the AdTouchListener
 * methods.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class FloatBuoyTouchListener implements AdTouchListener {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyTouchListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }
}
