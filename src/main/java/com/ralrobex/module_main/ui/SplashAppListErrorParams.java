/*
 * Single-entry map that holds the parent event's app list as JSON text under msg, to be encoded
 * into that event's info field.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashAppListErrorParams extends HashMap<String, Object> {
    final SplashAppListEvent parent;

    SplashAppListErrorParams(SplashAppListEvent parent) {
        super();
        this.parent = parent;
        put("msg", parent.appList.toString());
    }
}
