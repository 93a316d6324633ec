/*
 * Builds the analytics parameter map for the splash app list report: the app list is wrapped in a
 * msg map, turned into text by ApiHelper.getText and stored as info with action 100.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.HashMap;

import org.json.JSONArray;

class SplashAppListEvent extends HashMap<String, String> {
    final SplashActivity activity;
    final JSONArray appList;

    SplashAppListEvent(SplashActivity activity, JSONArray appList) {
        super();
        this.activity = activity;
        this.appList = appList;
        String encoded1 = ApiHelper.getText(new SplashAppListErrorParams(this));
        put("path", "splash");
        put("slot_id", "app_list");
        put("info", encoded1);
        put("action", "100");
    }
}
