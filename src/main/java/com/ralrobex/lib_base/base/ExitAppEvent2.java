/*
 * Builds a string map describing an app exit: fixed path, slot and action values, the fragment's
 * path and the stay time, which is also kept in fields.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class ExitAppEvent2 extends HashMap<String, String> {
    final BaseFragment fragment;
    final long stayTime;

    ExitAppEvent2(BaseFragment fragment, long stayTime) {
        this.fragment = fragment;
        this.stayTime = stayTime;
        put("path",
                "exit_app");
        put("slot_id",
                "page");
        put("app_path",
                fragment.getPath());
        // The long is turned into decimal text, so a stayTime of 1500 is stored as "1500".
        put("staytime",
                String.valueOf(stayTime));
        put("action",
                "302");
    }
}
