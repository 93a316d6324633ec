/*
 * Report parameter map filled once in its constructor with the activity's path and sign counts,
 * plus slot_id "page" and action "100".
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedDialog4ActionParams extends HashMap<String, String> {
    final SignedDialog4Activity activity;

    SignedDialog4ActionParams(SignedDialog4Activity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        // Reads dailySignAward, so the activity must set that field before this map is built.
        put("signed_day", String.valueOf(this.activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(this.activity.dailySignAward.signNum));
        put("action", "100");
    }
}
