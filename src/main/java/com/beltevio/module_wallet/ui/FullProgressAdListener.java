/*
 * Ad load listener that FullProgressDialogActivity hands to the ad provider; it only keeps a
 * reference to that activity.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.AdLoadListener;

class FullProgressAdListener implements AdLoadListener {

    final FullProgressDialogActivity activity;

    FullProgressAdListener(FullProgressDialogActivity activity) {
        this.activity = activity;
    }
}
