/*
 * Analytics parameter map for the splash IMEI_OK event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashImeiOkEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashImeiOkEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "IMEI_OK");
    }
}
