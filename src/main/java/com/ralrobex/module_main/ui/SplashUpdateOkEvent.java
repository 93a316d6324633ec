/*
 * Analytics parameter map for the update ok event, with path origin and slot_id update_ok set at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashUpdateOkEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashUpdateOkEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "origin");
        put("slot_id", "update_ok");
    }
}
