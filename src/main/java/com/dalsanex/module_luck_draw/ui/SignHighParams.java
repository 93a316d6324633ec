/*
 * Builds the string parameter map for the high sign action: the activity's path and slot_id
 * "high_sign".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class SignHighParams extends HashMap<String, String> {
    final SignActivity activity;

    SignHighParams(SignActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "high_sign");
    }
}
