/*
 * Relays full-screen ad callbacks for the single-scene splash to SplashAdTask. Success is handled
 * as a dismissal and closes the splash.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SplashFullAdListener implements AdStatusListener {

    final SplashAdTask task;

    SplashFullAdListener(SplashAdTask task) {this.task = task;}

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
