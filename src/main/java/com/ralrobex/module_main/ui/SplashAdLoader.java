/*
 * Starts the splash ad and decides when the splash screen moves on to the main screen. run picks a
 * skip view and loads either a full-screen ad or a splash ad, handing over listeners that call
 * back into this object. progressDone records whether the progress bar has reached 100, and the
 * exit methods use it to go straight to main or to first fill the bar and wait.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.AppState;

class SplashAdLoader implements Runnable {
    final SplashActivity activity;
    /**
     * Set only by onProgressComplete; onAdSkipReady, proceedToMain and checkSplashDelay read it to
     * choose the exit path.
     */
    private boolean progressDone;

    SplashAdLoader(SplashActivity activity) {
        this.activity = activity;
        progressDone = false;
    }

    final void onTimeUp() {
        activity.finishSplash();
        checkSplashDelay();
    }

    final void onProgressComplete() {
        activity.setSplashProgress(100);
        progressDone = true;
    }

    final void onAdSkipReady() {
        AppState.isFirstLaunch = progressDone;
        activity.skipView.setVisibility(View.VISIBLE);
        activity.finishSplash();
    }

    @Override
    public void run() {
        String slot;
        // ignoreSkip swaps in the alternate skip view; the chosen view is also handed to the ad
        // provider.
        View skipView = activity.config.ignoreSkip ? activity.skipViewIgnored : activity.skipView;
        skipView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(activity.config.sceneIdStart) && activity.config.sceneIdStart.contains("full")) {
            // 全屏广告初始化
            activity.fullScreenAd = true;
            ServiceLocator.getCommonAdProvider().loadFullScreenAd(activity.config.sceneIdStart, activity, new AdShowListener(this));
        } else {
            // 普通开屏广告
            if (activity.useAlternateScene) {
                // The counter is incremented before the parity test, so starting from 0 the first
                // call gives 1 and uses sceneIdStart1, and the next gives 2 and uses
                // sceneIdStart2.
                AppState.launchCount++;
                slot = (AppState.launchCount % 2 == 1) ? activity.config.sceneIdStart1 : activity.config.sceneIdStart2;
            } else {
                slot = activity.config.sceneIdStart;
            }
            ServiceLocator.getCommonAdProvider().loadSplashAd(false, slot, activity, activity.adContainer, skipView, new AdEventListener(this));
        }
    }

    /**
     * Polls every 500 ms: while review mode is on and no more than 5 s have passed since startTime
     * it reschedules itself, and otherwise it sets isFirstLaunch and leaves the splash.
     */
    private void checkSplashDelay() {
        activity.handler.postDelayed(() -> {
            // 若在审核状态，最多延迟5秒
            if (AppFlags.isReviewGlobal() && System.currentTimeMillis() - activity.startTime <= 5 * 1000) {
                checkSplashDelay();
                return;
            }
            AppState.isFirstLaunch = true;
            // 当广告播放完毕时，进度条尚未达到100%，进度条直接加载至100%
            if (!progressDone) {
                activity.setSplashProgress(100);
                // Keeps the bar, just set to 100, on screen for 500 ms before leaving.
                activity.adContainer.postDelayed(() -> activity.goToMain(), 500);
            } else {
                activity.goToMain();
            }
        }, 500);
    }

    final void proceedToMain() {
        if (!progressDone) {
            checkSplashDelay();
        } else {
            AppState.isFirstLaunch = true;
            activity.goToMain();
        }
    }

    /**
     * countdown is in milliseconds and is rounded to whole seconds, so 4600 shows as 5.
     */
    final void showSkipCountdown(long countdown) {
        activity.skipView.setBackgroundResource(R.drawable.rectangle_61000000_3);
        activity.skipView.setText(String.format(activity.getString(R.string.skip_ad), Math.round(countdown / 1000f)));
    }
}
