/*
 * AdStatusListener bound to SignActivity; it overrides nothing, so each status callback keeps the
 * interface's defaults.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SignRewardVideoListener implements AdStatusListener {
    final SignActivity activity;

    SignRewardVideoListener(SignActivity activity) {
        this.activity = activity;
    }
}
