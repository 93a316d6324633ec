/*
 * Keeps a reference to the float buoy reward activity and overrides no AdTouchListener method.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class FloatBuoyTouchListener implements AdTouchListener {

    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyTouchListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }
}
