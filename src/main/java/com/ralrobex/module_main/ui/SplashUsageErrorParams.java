/*
 * Single-entry map that holds the parent event's app list as JSON text under msg, to be encoded
 * into that event's info field.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashUsageErrorParams extends HashMap<String, Object> {
    final SplashUsageAccessEvent parent;

    SplashUsageErrorParams(SplashUsageAccessEvent parent) {
        super();
        this.parent = parent;
        put("msg", parent.appList.toString());
    }
}
