/*
 * Ad event listener that only holds the activity; each interface method keeps its default.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdEventListener;

class SignedDialog4AdListener implements AdEventListener {
    final SignedDialog4Activity activity;

    SignedDialog4AdListener(SignedDialog4Activity sactivity) {
        this.activity = sactivity;
    }
}
