/*
 * Builds event parameters for closing the doubled reward screen under the double_success slot,
 * with action 300 and the reward's coin count as value.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubledRewardCloseParams extends HashMap<String, String> {
    final DoubledRewardDialogActivity activity;

    DoubledRewardCloseParams(DoubledRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "double_success");
        put("type", "wd_02豆");
        put("value", String.valueOf(activity.rewardData.coin));
        put("action", "300");
    }
}
