/*
 * Builds a constant report map with path "redbag", slot "main" and action "100". None of the
 * entries depend on the activity passed in.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopeDefaultStats extends HashMap<String, String> {

   final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeDefaultStats(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
        put("path", "redbag");
        put("slot_id", "main");
        put("action", "100");
    }
}
