/*
 * Single-ad splash stage used when the intent carries a sceneId. It shows a full-screen ad when
 * the id contains "full" and otherwise loads an embedded ad into the activity's container. It
 * records whether the ad loaded and closes the splash through finishSplash on error or dismissal.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

class SplashAdTask implements Runnable {

    final HotRestartSplashActivity activity;
    private boolean adLoaded;

    SplashAdTask(HotRestartSplashActivity activity) {
        this.activity = activity;
        adLoaded = false;
    }

    final void onAdError() {
        // A failed or dismissed ad that never loaded first fills the bar and waits 500 ms so 100%
        // is seen. After a load the bar is already full, so the splash closes at once.
        if (!adLoaded) {
            activity.loadingComplete();
            activity.container.postDelayed(activity::finishSplash, 500);
        } else {
            activity.finishSplash();
        }
    }

    final void onAdLoaded() {
        activity.loadingComplete();
        adLoaded = true;
    }

    @Override
    public void run() {
        // Uses the sceneId extra stored by loadSceneId, not a preference value.
        if (!TextUtils.isEmpty(activity.sceneId) && activity.sceneId.contains("full")) {
            activity.fullAdShown = true;
            activity.startLoadingAnimator();
            ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
            commonAdProvider.showFullScreenAd(activity.sceneId, activity, new SplashFullAdListener(this));
            return;
        }
        ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
        commonAdProvider.loadAd(true, activity.sceneId, activity, activity.container, null, new SplashAdListener(this));
    }

    final void onAdDismissed() {
        if (!adLoaded) {
            activity.loadingComplete();
            activity.container.postDelayed(activity::finishSplash, 500);
        } else {
            activity.finishSplash();
        }
    }

    /**
     * Starts the progress animation only when the embedded ad goes hidden.
     */
    final void onAdVisibilityChanged(boolean visible) {
        if (!visible) {
            activity.startLoadingAnimator();
        }
    }
}
