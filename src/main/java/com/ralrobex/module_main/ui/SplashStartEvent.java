/*
 * Analytics parameter map for the app start event; the given source is stored under the source key
 * alongside path app and slot_id start.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashStartEvent extends HashMap<String, String> {
    final SplashActivity activity;
    final String source;

    SplashStartEvent(SplashActivity activity, String source) {
        super();
        this.activity = activity;
        this.source = source;
        put("path", "app");
        put("slot_id", "start");
        put("source", source);
    }
}
