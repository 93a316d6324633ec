/*
 * Builds event parameters for the coin_double slot on the double reward screen; unlike the show
 * and close maps, it sets no action key.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class DoubleRewardEventParams extends HashMap<String,String> {
    final DoubleRewardDialogActivity activity;

    DoubleRewardEventParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "coin_double");
        put("type", "wd_02豆");
        put("value", String.valueOf(activity.rewardData.coin));
    }
}
