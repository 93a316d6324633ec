/*
 * Report parameters for the close slot: a string map filled at construction with the activity's
 * current path and the slot id close.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class BubbleRewardCloseParams extends HashMap<String, String> {
    final BubbleRewardDialogActivity activity;

    BubbleRewardCloseParams(BubbleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
