/*
 * Report parameters for the right_hang_gift slot, with path taken from the main activity's getPath
 * when the map is built.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class MainSlotParams extends HashMap<String, String> {

    final MainActivity activity;

    MainSlotParams(MainActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
    }
}
