/*
 * Report parameters for the prize center page, with the activity's path, slot page and action 300.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class PrizeCenterParamsMap extends HashMap<String, String> {

    final PrizeCenterActivity activity;

    PrizeCenterParamsMap(PrizeCenterActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
