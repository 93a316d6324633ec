/*
 * Builds the string parameter map for the luck draw close button, carrying the activity's path,
 * slot_id "close_button" and action "100".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class LuckDrawCloseActionParams extends HashMap<String, String> {
    final LuckDrawAnimationActivity activity;

    LuckDrawCloseActionParams(LuckDrawAnimationActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close_button");
        put("action", "100");
    }
}
