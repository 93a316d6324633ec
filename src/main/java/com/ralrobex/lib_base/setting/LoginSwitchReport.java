/*
 * Report for choosing login in the visitor switch-account dialog; it uses the same path and slot
 * as SwitchAccountReport, with type "login".
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class LoginSwitchReport extends HashMap<String, String> {

    LoginSwitchReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id", "changepop");
        put("type", "login");
    }

    final SettingActivity activity;
}
