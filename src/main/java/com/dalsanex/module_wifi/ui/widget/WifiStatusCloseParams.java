/*
 * Report parameters for the status dialog's close slot, filled at construction with the activity's
 * path and slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class WifiStatusCloseParams extends HashMap<String, String> {
    final WifiStatusDialogActivity activity;

    WifiStatusCloseParams(WifiStatusDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
