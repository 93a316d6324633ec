/*
 * Keeps a reference to the double reward activity and overrides no AdStatusListener callback.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoubleRewardAdListener implements AdStatusListener {
    final DoubleRewardDialogActivity activity;

    DoubleRewardAdListener(DoubleRewardDialogActivity activity) {
        this.activity = activity;
        
    }
}
