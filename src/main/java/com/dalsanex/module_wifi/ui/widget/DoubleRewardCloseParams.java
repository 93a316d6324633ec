/*
 * Builds event parameters for closing the double reward screen: page slot, action 300, and the
 * reward's coin count as a string value.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubleRewardCloseParams extends HashMap<String,String> {
    final DoubleRewardDialogActivity activity;

    DoubleRewardCloseParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("type", "wd_02豆");
        put("value", String.valueOf(activity.rewardData.coin));
        put("action", "300");
    }
}
