package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.listener.AdLoadListener;

/**
 * Only keeps the dialog. It overrides none of AdLoadListener's methods.
 */
class Dialog22AdCallback implements AdLoadListener {

    final AwardJinBiGetDialog22 owner;

    Dialog22AdCallback(AwardJinBiGetDialog22 dialog) {
        owner = dialog;
    }
}
