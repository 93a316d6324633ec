/*
 * Report parameters sent when the user opens the agreement page from settings.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class ProtocolReport extends HashMap<String, String> {

    ProtocolReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id", "setting.protocol");
    }

    final SettingActivity activity;
}
