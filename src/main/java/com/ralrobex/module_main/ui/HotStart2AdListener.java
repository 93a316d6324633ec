/*
 * Relays embedded-ad callbacks for the second hot-start stage to HotStart2AdTask, where dismissal
 * or error closes the splash. Tick and success are ignored, and unlike stage one the container is
 * cleared only by finishSplash.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

class HotStart2AdListener implements AdLifecycleListener {

    final HotStart2AdTask task;

    HotStart2AdListener(HotStart2AdTask task) {this.task = task;}

    @Override
    public void onVisibilityChanged(boolean b) {
        task.onAdVisibilityChanged(b);
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onDismissed() {
        task.onAdDismissed();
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
