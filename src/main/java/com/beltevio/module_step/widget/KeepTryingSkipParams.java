/*
 * Analytics parameters for skipping the keep-trying screen, built like the click parameters but
 * with action code "300".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class KeepTryingSkipParams extends HashMap<String, String> {

    final KeepTryingDialogActivity activity;

    KeepTryingSkipParams(KeepTryingDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("walk_value", String.valueOf(activity.exchangedStep));
        put("action", "300");
    }
}
