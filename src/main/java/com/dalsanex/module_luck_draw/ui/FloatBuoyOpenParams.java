/*
 * Builds the string parameter map for the float buoy open action: the activity's path and slot_id
 * "open".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class FloatBuoyOpenParams extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyOpenParams(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "open");
    }
}
