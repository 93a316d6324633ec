/*
 * Adapts ad status callbacks to the UninstallAdTask presenter: an error, a load or a finished ad
 * is forwarded to the matching presenter method, and showing the ad hides the presenter's Lottie
 * animation.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SplashAdCallback implements AdStatusListener {
    final UninstallAdTask presenter;

    SplashAdCallback(UninstallAdTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.onAdError();
    }

    @Override
    public void onLoaded() {
        presenter.onAdLoaded();
    }

    @Override
    public void onShow() {
        presenter.hideLottie();
    }

    @Override
    public void onSuccess() {
        presenter.onAdDismissed();
    }
}
