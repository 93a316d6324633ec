/*
 * Relays full-screen ad callbacks for the second hot-start stage to HotStart2AdTask. Success is
 * treated as a dismissal, so it closes the splash.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class HotStart2FullAdListener implements AdStatusListener {

    final HotStart2AdTask task;

    HotStart2FullAdListener(HotStart2AdTask task) {this.task = task;}

    @Override
    public void onError() {
        task.onAdError();
    }

    @Override
    public void onLoaded() {
        task.onAdLoaded();
    }

    @Override
    public void onSuccess() {
        task.onAdDismissed();
    }
}
