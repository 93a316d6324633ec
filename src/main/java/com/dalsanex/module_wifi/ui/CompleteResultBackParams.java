/*
 * Event parameter map for the result_back slot, built once from the completion activity's path at
 * construction time.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class CompleteResultBackParams extends HashMap<String, String> {
    final WifiEnhanceCompleteActivity activity;

    CompleteResultBackParams(WifiEnhanceCompleteActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "result_back");
    }
}
