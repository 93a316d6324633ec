/*
 * An AdListener for the completion activity that overrides nothing, so every callback keeps the
 * interface's default behaviour.
 */
package com.dalsanex.module_wifi.ui;

import com.provider.lib_provider.common_ad.listener.AdListener;

class WifiEnhanceCompleteAction implements AdListener {
    final WifiEnhanceCompleteActivity activity;

    WifiEnhanceCompleteAction(WifiEnhanceCompleteActivity activity) {
        this.activity = activity;
    }
}
