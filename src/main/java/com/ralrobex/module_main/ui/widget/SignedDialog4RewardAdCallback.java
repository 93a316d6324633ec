/*
 * Reward-ad status listener that decides how the sign reward is granted. setAdType picks the video
 * or full-screen switch from dailySignAward, and if it is on, onShow records the top activity and
 * schedules a timer that grants the reward after the configured seconds. onSuccess grants only
 * when onRewardVerify reported true, onError resets the view, and both cancel any pending timer.
 * Once the timer has fired, the finished flag makes both ignore later reports.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SignedDialog4RewardAdCallback implements AdStatusListener {
    final SignedDialog4Activity activity;
    /**
     * finished is set only by the timer task; rewardVerified holds the last value passed to
     * onRewardVerify.
     */
    private boolean finished, rewardVerified, isVideo, rewardEnabled;
    private Runnable timeoutTask;

    SignedDialog4RewardAdCallback(SignedDialog4Activity signedDialog4Activity) {
        activity = signedDialog4Activity;
        isVideo = false;
        rewardEnabled = false;
        finished = false;
    }

    @Override
    public void setAdType(String adType) {
        isVideo = "video".equals(adType);
        if (isVideo) {
            // Only a switch value of exactly 1 enables the timer; if setAdType is never called,
            // isVideo and rewardEnabled stay false.
            rewardEnabled = 1 == activity.dailySignAward.videoSwitch;
        } else {
            rewardEnabled = 1 == activity.dailySignAward.fullSwitch;
        }
    }

    @Override
    public void onRewardVerify(boolean verified) {
        this.rewardVerified = verified;
    }

    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    @Override
    public void onShow() {
        AdStatusListener.super.onShow();
        if (rewardEnabled) {
            activity.adActivity = BaseApplication.getInstance().getTopActivity();
            // Grants the reward after the configured time even if the ad does not report back
            timeoutTask = () -> {
                finished = true;
                activity.receiveReward();
            };
            // Seconds become milliseconds as a long, e.g. videoTime 15 gives a 15000 ms delay.
            MainThreadPoster.postDelayed(timeoutTask,
                    (isVideo ? activity.dailySignAward.videoTime : activity.dailySignAward.fullTime) * 1000L);
        }
    }

    @Override
    public void onError() {
        if (!finished) {
            ToastUtils.showLongToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
            activity.resetView();
            if (null != timeoutTask) {
                MainThreadPoster.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
        }
    }

    @Override
    public void onSuccess() {
        if (!finished) {
            // An unverified completion shows the abort toast and resets the view instead of
            // granting the reward.
            if (rewardVerified) {
                activity.receiveReward();
            } else {
                ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
                activity.resetView();
            }
            if (null != timeoutTask) {
                MainThreadPoster.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
        }
    }

}
