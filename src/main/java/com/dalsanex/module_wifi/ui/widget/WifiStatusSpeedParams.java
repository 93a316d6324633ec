/*
 * Report parameters for the speed slot, filled at construction with the status activity's current
 * path and that slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class WifiStatusSpeedParams extends HashMap<String, String> {
    final WifiStatusDialogActivity activity;

    WifiStatusSpeedParams(WifiStatusDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "speed");
    }
}
