/*
 * Bridges an ad's status back to the free connect dialog: whether the ad errors or succeeds, the
 * dialog's onAdFinished runs after the interface's default handling.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class FreeConnectAdListener implements AdStatusListener {
    final FreeConnectWifiDialog dialog;

    FreeConnectAdListener(FreeConnectWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        AdStatusListener.super.onError();
        dialog.onAdFinished();
    }

    @Override
    public void onSuccess() {
        AdStatusListener.super.onSuccess();
        dialog.onAdFinished();
    }
}
