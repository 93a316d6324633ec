/*
 * Builds the string map describing an app exit: fixed path, slot_id and action values, plus the
 * activity's path and the stay time as a decimal string.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class ExitAppParams extends HashMap<String, String> {
    final BaseActivity activity;
    final long stayTime;

     ExitAppParams(BaseActivity activity, long stayTime) {
        super();
        this.activity = activity;
        this.stayTime = stayTime;
        this.put("path", "exit_app");
        this.put("slot_id", "page");
        this.put("app_path", activity.getPath());
        this.put("staytime", String.valueOf(stayTime));
        this.put("action", "302");
    }
}
