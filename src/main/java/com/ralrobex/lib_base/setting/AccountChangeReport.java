/*
 * Report parameters sent when a visitor taps the account entry on the settings page.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class AccountChangeReport extends HashMap<String, String> {

    AccountChangeReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id", "change");
    }

    final SettingActivity activity;
}
