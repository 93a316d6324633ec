/*
 * Keeps a reference to the given NewcomerRedEnvelopeDialogActivity2 but overrides no
 * AdTouchListener method, so it adds no behavior of its own.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class NewcomerRedEnvelopeAdTouchListener implements AdTouchListener {
    final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeAdTouchListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }
}
