/*
 * Builds the string map of report fields for claiming the newcomer envelope, with action "100".
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopeClaimParams extends HashMap<String, String> {
   final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeClaimParams(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
        // Reads from the activity during construction, so the activity's noviceRedBag must already
        // be set, or reading money fails.
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("money",  String.valueOf(this.activity.noviceRedBag.money));
        put("action", "100");
    }
}
