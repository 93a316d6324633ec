/*
 * Builds the report map for showing the newcomer envelope: activity path, slot "page" and money.
 * Unlike the claim map, it has no action entry.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopeShowParams extends HashMap<String, String> {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeShowParams(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("money", String.valueOf(this.activity.noviceRedBag.money));
    }
}
