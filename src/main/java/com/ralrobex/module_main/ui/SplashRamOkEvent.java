/*
 * Analytics parameter map for the splash RAM_OK event, with path and slot_id filled in at
 * construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashRamOkEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashRamOkEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "splash");
        put("slot_id", "RAM_OK");
    }
}
