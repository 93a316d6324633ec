/*
 * Relays embedded-ad callbacks for the first hot-start stage to its HotStart1AdTask. Tick and
 * success are ignored, so dismissal and error are what move the flow on to stage two.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

class HotStart1AdListener implements AdLifecycleListener {

    final HotStart1AdTask task;

    HotStart1AdListener(HotStart1AdTask task) {this.task = task;}

    @Override
    public void onVisibilityChanged(boolean b) {
        task.onAdVisibilityChanged(b);
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onDismissed() {
        // Empties the shared container before stage two, which loads its own ad into the same
        // container.
        task.activity.container.removeAllViews();
        task.onAdSuccess();
    }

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

    }
}
