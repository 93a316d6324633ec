/*
 * Keeps a reference to the doubled reward activity and overrides no AdStatusListener callback.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoubledRewardAdListener implements AdStatusListener {
    final DoubledRewardDialogActivity activity;

    DoubledRewardAdListener(DoubledRewardDialogActivity activity) {
        this.activity = activity;
        
    }
}
