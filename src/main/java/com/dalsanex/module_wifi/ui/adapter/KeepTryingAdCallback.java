/*
 * Wraps a KeepTryingDialogActivity as an AdStatusListener. The class body declares only the stored
 * activity reference and no listener methods of its own.
 */
package com.dalsanex.module_wifi.ui.adapter;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class KeepTryingAdCallback implements AdStatusListener {

    final KeepTryingDialogActivity activity;

    KeepTryingAdCallback(KeepTryingDialogActivity activity) {
        this.activity = activity;
    }
}
