/*
 * Analytics parameter map for the splash IMEI_refuse event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashImeiRefuseEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashImeiRefuseEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "IMEI_refuse");
    }
}
