/*
 * Builds event parameters for the double reward screen with page slot, action 100 and the coin
 * count of the activity's reward data as value.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubleRewardShowParams extends HashMap<String,String> {
    final DoubleRewardDialogActivity activity;

    DoubleRewardShowParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("type", "wd_02豆");
        // 奖励数量
        put("value", String.valueOf(activity.rewardData.coin));
        put("action", "100");
    }
}
