/*
 * Maps embedded-ad callbacks for the uninstall screen onto UninstallAdTask. Dismissal and error
 * bring up the content layout, load marks the ad loaded and success hides the Lottie animation.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

class UninstallAdListener implements AdLifecycleListener {

    final UninstallAdTask task;

    UninstallAdListener(UninstallAdTask task) {this.task = task;}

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
        task.hideLottie();
    }
}
