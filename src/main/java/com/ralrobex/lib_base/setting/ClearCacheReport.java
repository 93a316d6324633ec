/*
 * Report parameters sent when the user clears the cache on the settings page; the activity
 * reference is kept but not put into the map.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class ClearCacheReport extends HashMap<String, String> {

    ClearCacheReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id", "setting.clear");
    }

    final SettingActivity activity;
}
