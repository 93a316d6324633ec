/*
 * Analytics parameters for the float buoy dialog's close action: the activity path and slot id
 * close.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class FloatBuoyCloseMap extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyCloseMap(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "close");
    }
}
