/*
 * Holds the same path and result_back slot entries as the back variant, taken from the activity
 * when constructed.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class CompleteResultParams extends HashMap<String, String> {
    final WifiEnhanceCompleteActivity activity;

    CompleteResultParams(WifiEnhanceCompleteActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "result_back");
    }
}
