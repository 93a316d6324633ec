/*
 * First hot-start stage. It reads the scene id stored under sp_scene_id_hot_start1 and shows it as
 * a full-screen ad when the id contains "full", otherwise loads it into the activity's container.
 * Either an error or a finished ad starts stage two through loadHotStart2.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

class HotStart1AdTask implements Runnable {

    final HotRestartSplashActivity activity;
    private boolean adLoaded;

    HotStart1AdTask(HotRestartSplashActivity activity) {
        this.activity = activity;
        adLoaded = false;
    }

    @Override
    public void run() {
        // Writes the shared activity field; stage two overwrites it again before finishSplash
        // posts it.
        activity.sceneId = (String) SpHelper.get(activity, "sp_scene_id_hot_start1", "");
        if (!TextUtils.isEmpty(activity.sceneId) && activity.sceneId.contains("full")) {
            activity.fullAdShown = true;
            // The progress animation starts at once on this path, since HotStart1FullAdListener
            // has no visibility callback.
            activity.startLoadingAnimator();
            ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
            commonAdProvider.showFullScreenAd(activity.sceneId, activity, new HotStart1FullAdListener(this));
            return;
        }
        ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
        commonAdProvider.loadAd(true, activity.sceneId, activity, activity.container, null, new HotStart1AdListener(this));
    }

    final void onAdError() {
        activity.loadHotStart2();
    }

    /**
     * Loading this ad leaves the progress bar as it is; stage two completes it.
     */
    final void onAdLoaded() {

    }

    /**
     * An embedded ad going hidden starts the progress animation; becoming visible does nothing.
     */
    final void onAdVisibilityChanged(boolean visible) {
        if (!visible) {
            activity.startLoadingAnimator();
        }
    }

    final void onAdSuccess() {
        activity.loadHotStart2();
    }
}
