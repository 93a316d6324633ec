/*
 * Builds the parameter map sent when a bubble reward dialog is closed, pairing that activity's
 * path with the slot "close".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class BubbleCloseParams extends HashMap<String, String> {
    final BubbleRewardDialogActivity activity;

    BubbleCloseParams(BubbleRewardDialogActivity bubbleRewardDialogActivity) {
        this.activity = bubbleRewardDialogActivity;
        put("path", bubbleRewardDialogActivity.getPath());
        put("slot_id", "close");
    }
}
