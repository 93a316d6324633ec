/*
 * Analytics parameters for the charge tips fragment's get_reward slot, together with the
 * fragment's path.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class RewardTipsAnalyticsMap extends HashMap<String, String> {
    final ChargeTipsDialogFragment fragment;

    RewardTipsAnalyticsMap(ChargeTipsDialogFragment fragment) {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "get_reward");
    }
}
