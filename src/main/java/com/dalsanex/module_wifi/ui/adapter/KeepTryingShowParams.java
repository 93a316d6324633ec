/*
 * Collects string pairs from the activity at construction: its path, exchangedStep as text, and
 * constant slot_id and action values. The snapshot does not follow later changes.
 */
package com.dalsanex.module_wifi.ui.adapter;

import java.util.HashMap;

class KeepTryingShowParams extends HashMap<String, String> {

    final KeepTryingDialogActivity activity;

    KeepTryingShowParams(KeepTryingDialogActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("walk_value", String.valueOf(activity.exchangedStep));
        put("action", "300");
    }
}
