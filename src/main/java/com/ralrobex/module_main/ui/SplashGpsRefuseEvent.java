/*
 * Analytics parameter map for the splash GPS_refuse event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashGpsRefuseEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashGpsRefuseEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "GPS_refuse");
    }
}
