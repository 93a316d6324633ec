/*
 * Ad status listener that only holds the activity; each interface method keeps its default.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SignedDialog4AdCallback implements AdStatusListener {
    final SignedDialog4Activity activity;

    SignedDialog4AdCallback(SignedDialog4Activity activity) {
        this.activity = activity;
    }
}
