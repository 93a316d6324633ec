/*
 * Ad-load callback for AwardJinBiGetDialog11 whose methods have empty bodies, so none of the three
 * ad outcomes changes the dialog.
 */
package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.callback.AdLoadCallback;

class Dialog11AdCallback implements AdLoadCallback {

    final AwardJinBiGetDialog11 owner;

    Dialog11AdCallback(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDislike() {
    }
}
