/*
 * Builds the report parameters for the close button: the activity's path, a fixed close_button
 * slot id and action code 100.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

/**
 * 上报参数
 */
class CloseStatParams extends HashMap<String, String> {
    final NewcomerActivity activity;

    CloseStatParams(NewcomerActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close_button");
        put("action", "100");
    }
}
