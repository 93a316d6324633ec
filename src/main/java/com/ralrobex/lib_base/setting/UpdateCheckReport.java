/*
 * Report sent when the user checks for updates. Both trace_ids and version take
 * AppGlobals.sSource, read when the report is built.
 */
package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_common.AppGlobals;

import java.util.HashMap;

class UpdateCheckReport extends HashMap<String, String> {

    UpdateCheckReport(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id", "setting.check");
        put("trace_ids", AppGlobals.sSource);
        put("version", AppGlobals.sSource);
    }

    final SettingActivity activity;
}
