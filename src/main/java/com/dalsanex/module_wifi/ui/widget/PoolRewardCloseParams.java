/*
 * Close report for the doubled reward pop, with the same slot, type and coin value as the success
 * report but action 300; bubbleBean must already be loaded.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class PoolRewardCloseParams extends HashMap<String, String> {
    final PoolRewardDialogActivity activity;

    PoolRewardCloseParams(PoolRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "double_success");
        put("type", "wd_02\u8c46");
        put("value", String.valueOf(activity.bubbleBean.coin));
        put("action", "300");
    }
}
