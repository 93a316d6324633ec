/*
 * Status listener for the picture ad shown on confirm; it keeps the activity and relies on the
 * interface's default callbacks.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class PoolRewardAdListener implements AdStatusListener {
    final PoolRewardDialogActivity activity;

    PoolRewardAdListener(PoolRewardDialogActivity activity) {
        this.activity = activity;
    }
}
