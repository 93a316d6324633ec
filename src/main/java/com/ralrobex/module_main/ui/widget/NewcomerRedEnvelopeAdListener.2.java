package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告监听器
 */
class NewcomerRedEnvelopeAdListener implements AdStatusListener {

    final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }
}
