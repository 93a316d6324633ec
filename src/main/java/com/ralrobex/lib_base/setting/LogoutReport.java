/*
 * Report parameters sent when a signed-in user taps sign out on the settings page.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class LogoutReport extends HashMap<String, String> {

    LogoutReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id", "setting.logout");
    }

    final SettingActivity activity;
}
