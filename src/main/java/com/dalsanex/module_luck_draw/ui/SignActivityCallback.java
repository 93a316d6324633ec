/*
 * AdActionListener bound to SignActivity; it overrides nothing, so each callback keeps the
 * interface's defaults.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdActionListener;

class SignActivityCallback implements AdActionListener {
    final SignActivity activity;

    SignActivityCallback(SignActivity activity) {
        this.activity = activity;
    }
}
