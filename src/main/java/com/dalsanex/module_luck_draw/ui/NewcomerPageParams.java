/*
 * Report parameters for the NewcomerActivity page itself: its path and slot_id page.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class NewcomerPageParams extends HashMap<String, String> {
    final NewcomerActivity activity;

    NewcomerPageParams(NewcomerActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
    }
}
