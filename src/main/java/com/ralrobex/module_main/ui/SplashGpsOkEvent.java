/*
 * Analytics parameter map for the splash GPS_OK event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashGpsOkEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashGpsOkEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "GPS_OK");
    }
}
