/*
 * Report payload for a switch between foreground and background: a string map with the direction,
 * the current page path and the stay time in whole seconds. The fields keep the constructor
 * arguments.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class StatusChangeEvent extends HashMap<String, String> {
    final BaseApplication app;
    final boolean frontToBack;
    final String appPath;
    final long stayTime;

    StatusChangeEvent(BaseApplication app, boolean frontToBack, String appPath, long stayTime) {
        this.app = app;
        this.frontToBack = frontToBack;
        this.appPath = appPath;
        this.stayTime = stayTime;

        put("path", "app");
        put("slot_id", "status_change");
        // true becomes front_to_back, false back_to_front.
        put("type", frontToBack ? "front_to_back" : "back_to_front");
        put("app_path", appPath);
        put("stay_time", String.valueOf(stayTime));
        put("action", "101");
    }
}
