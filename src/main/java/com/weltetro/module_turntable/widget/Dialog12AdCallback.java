package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.listener.AdLoadListener;

/**
 * Only keeps the dialog. It overrides none of AdLoadListener's methods.
 */
class Dialog12AdCallback implements AdLoadListener {

    final AwardJinBiGetDialog12 owner;

    Dialog12AdCallback(AwardJinBiGetDialog12 dialog) {
        owner = dialog;
    }
}
