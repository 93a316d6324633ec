/*
 * Analytics parameter map for the update cancel event, with path origin and slot_id update_cancel
 * set at construction.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashUpdateCancelEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashUpdateCancelEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "origin");
        put("slot_id", "update_cancel");
    }
}
