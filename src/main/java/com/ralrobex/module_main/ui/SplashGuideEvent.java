/*
 * Analytics parameter map for the notification guide event; the given type is kept as a field and
 * also stored under the type key.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashGuideEvent extends HashMap<String, String> {
    final SplashActivity activity;
    final String type;

    SplashGuideEvent(SplashActivity activity, String type) {
        super();
        this.activity = activity;
        this.type = type;
        put("path", "notification");
        put("slot_id", "guide");
        put("type", type);
    }
}
