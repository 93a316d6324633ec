/*
 * Report parameters for the close button of NewcomerActivity: its path and slot_id close_button.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class NewcomerCloseParams extends HashMap<String, String> {

    final NewcomerActivity activity;

    NewcomerCloseParams(NewcomerActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close_button");
    }
}
