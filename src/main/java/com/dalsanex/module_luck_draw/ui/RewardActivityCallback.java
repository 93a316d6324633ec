/*
 * AdActionListener bound to RewardActivity; it overrides nothing, so each callback keeps the
 * interface's own behavior.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdActionListener;

class RewardActivityCallback implements AdActionListener {
    final RewardActivity activity;

    RewardActivityCallback(RewardActivity activity) {
        this.activity = activity;
    }
}
