/*
 * Report parameters for the open slot: a string map filled at construction with the activity's
 * current path and the slot id open.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class BubbleRewardOpenParams extends HashMap<String, String> {
    final BubbleRewardDialogActivity activity;

    BubbleRewardOpenParams(BubbleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "open");
    }
}
