/*
 * Posted by UninstallActivity to choose and show its ad. It picks a stored scene id by the
 * intent's type extra and shows a full-screen ad when the id contains "full". Otherwise it loads
 * an ad into the activity's ad container, with UninstallAdListener routing the results back here.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

import java.util.Objects;

class UninstallAdTask implements Runnable {

    final UninstallActivity activity;
    private boolean adLoaded;

    UninstallAdTask(UninstallActivity activity) {
        this.activity = activity;
        adLoaded = false;
    }

    /**
     * Called on ad success to stop the Lottie animation and remove it from the layout.
     */
    final void hideLottie() {
        activity.lottieView.cancelAnimation();
        activity.lottieView.setVisibility(View.GONE);
    }

    @Override
    public void run() {
        String sceneId;
        String type = activity.getIntent().getStringExtra("type");
        // Objects.equals accepts null, so a missing type falls through to sp_scene_id_unload.
        if (Objects.equals(type, "remove")) {
            sceneId = (String) SpHelper.get(activity, "sp_scene_id_remove", "");
        } else {
            sceneId = (String) SpHelper.get(activity, "sp_scene_id_unload", "");
        }
        if (!TextUtils.isEmpty(sceneId) && sceneId.contains("full")) {
            ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
            commonAdProvider.showFullScreenAd(sceneId, activity, new SplashAdCallback(this));
            return;
        }
        ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
        // Passes false as the first argument, where the splash tasks pass true.
        commonAdProvider.loadAd(false, sceneId, activity, activity.adContainer, null, new UninstallAdListener(this));
    }

    /**
     * Used on both error and dismissal. It hides the animation and clears the ad, making its
     * container INVISIBLE, which keeps its layout space, and then shows the content layout.
     */
    private void showFallbackView() {
        activity.lottieView.setVisibility(View.GONE);
        activity.adContainer.removeAllViews();
        activity.adContainer.setVisibility(View.INVISIBLE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    final void onAdDismissed() {
        showFallbackView();
    }

    final void onAdError() {
        showFallbackView();
    }

    final void onAdLoaded() {
        adLoaded = true;
    }
}
