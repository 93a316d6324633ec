/*
 * Builds the string parameter map for the float buoy close action: the activity's path and slot_id
 * "close".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class FloatBuoyCloseParams extends HashMap<String, String> {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyCloseParams(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
