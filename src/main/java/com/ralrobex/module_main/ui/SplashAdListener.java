/*
 * Relays embedded-ad callbacks for the single-scene splash to SplashAdTask. Visibility, dismissal,
 * error and load are forwarded; tick and success are ignored.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

class SplashAdListener implements AdLifecycleListener {

    final SplashAdTask task;

    SplashAdListener(SplashAdTask task) {this.task = task;}

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onVisibilityChanged(boolean b) {
        task.onAdVisibilityChanged(b);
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
