package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.listener.AdLoadListener;

/**
 * Only keeps the dialog. It overrides none of AdLoadListener's methods.
 */
class Dialog21AdCallback implements AdLoadListener {

    final AwardJinBiGetDialog21 owner;

    Dialog21AdCallback(AwardJinBiGetDialog21 dialog) {
        owner = dialog;
    }
}
