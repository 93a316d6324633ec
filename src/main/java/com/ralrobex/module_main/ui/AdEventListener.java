/*
 * Adapts the ad lifecycle callbacks to a SplashAdLoader, forwarding each event to one loader
 * method. An error goes to onTimeUp and a load goes to onProgressComplete, so a failure reaches
 * the loader through its onTimeUp path.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

class AdEventListener implements AdLifecycleListener {

    final SplashAdLoader listener;

    AdEventListener(SplashAdLoader listener) { this.listener = listener; }

    @Override
    public void onTick(long countdown) { listener.showSkipCountdown(countdown); }

    @Override
    public void onDismissed() { listener.proceedToMain(); }

    @Override
    public void onError() { listener.onTimeUp(); }

    @Override
    public void onLoaded() { listener.onProgressComplete(); }

    /**
     * Success, not load, is what reports the skip control as ready.
     */
    @Override
    public void onSuccess() { listener.onAdSkipReady(); }
}
