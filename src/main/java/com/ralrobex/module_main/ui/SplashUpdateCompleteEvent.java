/*
 * Analytics parameter map for the update complete event; path comes from the activity's getPath,
 * and review_mode is 1 when global review mode is on and 0 otherwise.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_common.AppFlags;

import java.util.HashMap;

class SplashUpdateCompleteEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashUpdateCompleteEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "update_complete");
        put("review_mode", AppFlags.isReviewGlobal() ? "1" : "0");
    }
}
