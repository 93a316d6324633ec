/*
 * Analytics parameters for the float buoy dialog's open action: the activity path and slot id
 * open.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class FloatBuoyOpenMap extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyOpenMap(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "open");
    }
}
