/*
 * Ad status listener for the signed dialog activity that requests the type-2 daily sign award.
 * onAdType chooses the video or full-screen switch and delay. onShow may post a timed award task
 * on the main thread. onSuccess or onError cancel that task and request the award directly, unless
 * the task already ran.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告监听器 - 负责广告加载和展示控制
 */
class SignedDialog4AdListener2 implements AdStatusListener {

    final SignedDialog4Activity activity;

    private Runnable pendingTask;   // 延迟任务（奖励发放）
    /**
     * Set only inside the timed task; once it is true, onError and onSuccess skip their award
     * request, so the award is not asked for twice.
     */
    private boolean rewarded;       // 延迟任务是否已执行
    private boolean isVideo;        // 是否为视频广告
    private boolean rewardEnabled;  // 是否启用定时发放

    SignedDialog4AdListener2(SignedDialog4Activity activity) {
        this.activity = activity;
        this.isVideo = false;
        this.rewardEnabled = false;
        this.rewarded = false;
    }

    @Override
    public void onAdType(String adType) {
        // The constant-first equals makes a null adType count as non-video. isVideo and
        // rewardEnabled change only here, so if onShow runs first, no timed task is posted.
        isVideo = "video".equals(adType);

        // 根据广告类型判断是否启用奖励
        rewardEnabled = isVideo
                ? (1 == activity.adConfig.videoSwitch)      // 视频开关
                : (1 == activity.adConfig.fullSwitch);      // 全屏广告开关

        // 关闭加载页
        if (null != activity.loadingActivity) {
            activity.loadingActivity.finish();
        }
    }

    @Override
    public void onError() {
        if (!rewarded) {
            activity.presenter.dailySignAward("2");
            if (null != pendingTask) {
                MainThreadPoster.removeCallbacks(pendingTask);
                pendingTask = null;
            }
        }
    }

    @Override
    public void onLoaded() {
        // 广告加载完成
        activity.loadingComplete();
    }

    @Override
    public void onShow() {
        AdStatusListener.super.onShow();

        // 如果启用奖励，定时发放
        if (rewardEnabled) {
            // The top activity is captured when the ad shows; the task finishes that captured
            // instance later and does not look it up again.
            Activity topActivity = BaseApplication.getInstance().getTopActivity();

            pendingTask = () -> {
                rewarded = true;
                topActivity.finish();
                activity.presenter.dailySignAward("2");
            };

            // 延迟时间：根据广告类型读取配置（秒转毫秒）
            long delayMillis = isVideo
                    ? (activity.adConfig.videoTime * 1000L)
                    : (activity.adConfig.fullTime * 1000L);

            // Config values are in seconds; for example, videoTime 5 on a video ad posts the task
            // 5000 ms after the ad shows.
            MainThreadPoster.postDelayed(pendingTask, delayMillis);
        }
    }

    @Override
    public void onSuccess() {
        if (!rewarded) {
            activity.presenter.dailySignAward("2");
            if (null != pendingTask) {
                MainThreadPoster.removeCallbacks(pendingTask);
                pendingTask = null;
            }
        }
    }
}
