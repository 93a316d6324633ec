/*
 * Relays full-screen ad callbacks for the first hot-start stage to HotStart1AdTask. Both error and
 * success end this stage and start stage two.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class HotStart1FullAdListener implements AdStatusListener {

    final HotStart1AdTask task;

    HotStart1FullAdListener(HotStart1AdTask task) {this.task = task;}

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
        task.onAdSuccess();
    }
}
