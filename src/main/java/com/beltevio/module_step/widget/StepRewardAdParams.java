/*
 * Builds the report parameter map for a step reward ad, holding the activity's path, the "page"
 * slot, a fixed type label, the bubble reward value and action "100".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class StepRewardAdParams extends HashMap<String, String> {

    final StepRewardDialogActivity activity;

    StepRewardAdParams(StepRewardDialogActivity stepRewardDialogActivity) {
        this.activity = stepRewardDialogActivity;
        put("path",stepRewardDialogActivity.getPath());
        put("slot_id","page");
        put("type","步数");
        // Reads bubbleBean at construction time, so the activity's bubbleBean must already be set.
        put("value",String.valueOf(stepRewardDialogActivity.bubbleBean.reward));
        put("action","100");
    }
}
