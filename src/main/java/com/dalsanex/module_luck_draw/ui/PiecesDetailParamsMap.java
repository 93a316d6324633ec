/*
 * Report parameters for the pieces detail page, with the activity's path, slot page and action
 * 300.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class PiecesDetailParamsMap extends HashMap<String, String> {

    final PiecesDetailActivity activity;

    PiecesDetailParamsMap(PiecesDetailActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
