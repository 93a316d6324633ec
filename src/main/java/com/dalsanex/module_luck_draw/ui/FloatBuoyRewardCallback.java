/*
 * AdActionListener bound to the float buoy activity; it overrides nothing, so each callback keeps
 * the interface's own behavior.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdActionListener;

class FloatBuoyRewardCallback implements AdActionListener {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyRewardCallback(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }
}
