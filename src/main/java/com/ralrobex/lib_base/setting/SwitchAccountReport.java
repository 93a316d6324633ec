/*
 * Report for choosing switch-account in the visitor dialog; it uses the same path and slot as
 * LoginSwitchReport, with type "change".
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class SwitchAccountReport extends HashMap<String, String> {

    SwitchAccountReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id", "changepop");
        put("type", "change");
    }

    final SettingActivity activity;
}
