/*
 * Adapts the ad status callbacks to a SplashAdLoader, calling one loader method per event; showing
 * the ad reports the skip control as ready.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class AdShowListener implements AdStatusListener {
    final SplashAdLoader listener;

    AdShowListener(SplashAdLoader listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        listener.onTimeUp();
    }

    @Override
    public void onLoaded() {
        listener.onProgressComplete();
    }

    @Override
    public void onShow() {
        listener.onAdSkipReady();
    }

    /**
     * Here success, rather than dismissal as in AdEventListener, moves on to the main screen.
     */
    @Override
    public void onSuccess() {
        listener.proceedToMain();
    }
}
