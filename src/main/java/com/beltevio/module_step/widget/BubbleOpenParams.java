/*
 * Builds the parameter map sent when a bubble reward dialog is opened, pairing that activity's
 * path with the slot "open".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class BubbleOpenParams extends HashMap<String, String> {

    final BubbleRewardDialogActivity activity;

    BubbleOpenParams(BubbleRewardDialogActivity bubbleRewardDialogActivity) {
        this.activity = bubbleRewardDialogActivity;
        put("path", bubbleRewardDialogActivity.getPath());
        put("slot_id", "open");
    }
}
