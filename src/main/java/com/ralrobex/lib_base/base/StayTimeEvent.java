/*
 * String map for a stay-time event: fixed path, slot and action entries plus the stay time, stored
 * unchanged as text.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class StayTimeEvent extends HashMap<String, String> {
    final WebViewActivity activity;
    final String stayTime;

    StayTimeEvent(WebViewActivity activity, String stayTime) {
        this.activity = activity;
        this.stayTime = stayTime;

        put(
                "path",
                "winner_list");
        put(
                "slot_id",
                "winner_list_staytime");
        put(
                "action",
                "500");
        // The key is stay_time, unlike the staytime key used by ExitAppEvent2.
        put(
                "stay_time",
                stayTime);
    }
}
