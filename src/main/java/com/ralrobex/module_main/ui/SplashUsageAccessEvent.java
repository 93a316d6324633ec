/*
 * Builds the analytics parameter map for the usage access report: the app list is wrapped in a msg
 * map, turned into text by ApiHelper.getText and stored as info with action 101.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.HashMap;

import org.json.JSONArray;

class SplashUsageAccessEvent extends HashMap<String, String> {
    final SplashActivity activity;
    final JSONArray appList;

    SplashUsageAccessEvent(SplashActivity activity, JSONArray appList) {
        super();
        this.activity = activity;
        this.appList = appList;
        String encoded1 = ApiHelper.getText(new SplashUsageErrorParams(this));
        put("path", "splash");
        put("slot_id", "usage_access");
        put("info", encoded1);
        put("action", "101");
    }
}
