/*
 * Analytics parameters for the coin_double slot: path, a fixed type and the bubble report's award
 * as text. It sets no action.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class DoubleRewardCoinMap extends HashMap<String, String> {
    final DoubleRewardDialogActivity activity;

    DoubleRewardCoinMap(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "coin_double");
        put("type", "wd_02豆");
        put("value", String.valueOf(activity.bubbleReport.award));
    }
}
