/*
 * Analytics parameter map for the splash RAM_refuse event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashRamRefuseEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashRamRefuseEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "RAM_refuse");
    }
}
