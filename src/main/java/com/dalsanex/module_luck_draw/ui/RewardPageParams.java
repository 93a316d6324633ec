/*
 * Builds the string parameter map for the reward page, carrying the activity's path, slot_id
 * "page" and action "300".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class RewardPageParams extends HashMap<String, String> {
    final RewardActivity activity;

    RewardPageParams(RewardActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
