/*
 * Analytics parameters for closing the double reward dialog: path, slot page, a fixed type, the
 * bubble report's award as text, and action 300.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class DoubleRewardCloseMap extends HashMap<String, String> {
    final DoubleRewardDialogActivity activity;

    DoubleRewardCloseMap(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("type", "wd_02豆");
        put("value", String.valueOf(activity.bubbleReport.award));
        put("action", "300");
    }
}
