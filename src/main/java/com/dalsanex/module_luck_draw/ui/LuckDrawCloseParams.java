/*
 * Builds the string parameter map for the luck draw close button: the activity's path and slot_id
 * "close_button", with no action key.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class LuckDrawCloseParams extends HashMap<String, String> {
    final LuckDrawAnimationActivity activity;

    LuckDrawCloseParams(LuckDrawAnimationActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close_button");
    }
}
