/*
 * Report parameters for the index slot: a map preset with path and slot_id both set to "index".
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class IndexTrackParams extends HashMap<String, String> {

    final MainActivity activity;

    IndexTrackParams(MainActivity activity) {
        super();
        this.activity = activity;

        put("path", "index");
        put("slot_id", "index");
    }
}
