/*
 * Report payload for leaving a dialog page: a string map with the dialog's path and its stay time
 * in seconds, as text.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class ExitAppEvent extends HashMap<String, String> {

    final BaseDialog dialog;
    final long stayTime;

    ExitAppEvent(BaseDialog dialog, long stayTime) {
        this.dialog = dialog;
        this.stayTime = stayTime;

        put("path", "exit_app");
        put("slot_id", "page");
        put("app_path", dialog.getPath());
        put("staytime", String.valueOf(stayTime));
        put("action", "302");
    }
}
