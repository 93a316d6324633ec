/*
 * String map of parameters, filled when built with the activity's path, the slot id "page" and the
 * action "300".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class NewcomerRewardParams extends HashMap<String, String> {

    final NewcomerRewardActivity activity;

    NewcomerRewardParams(NewcomerRewardActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
