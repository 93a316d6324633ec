/*
 * Handles status callbacks for the first ad in NewcomerRedEnvelopeDialogActivity2's newcomer
 * envelope flow. onAdType decides whether the ad is a video and reads the matching switch from
 * activity.noviceRedBag. If the switch is on, onShow records the top activity as adActivity and
 * schedules a timer. After videoTime or fullTime seconds, the timer sets finished and calls
 * onAdComplete. onSuccess and onError cancel that timer. Once the timer has fired, finished makes
 * them do nothing.
 */
package com.ralrobex.module_main.ui.widget;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class NewcomerRedEnvelopeAdListener implements AdStatusListener {
    final NewcomerRedEnvelopeDialogActivity2 activity;
    /**
     * The flag for whether the timer fired is never reset, so one instance handles at most one
     * timed completion.
     */
    private boolean isVideo, switchOn, finished;
    private Runnable pendingTimeout;

    NewcomerRedEnvelopeAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
        isVideo = false;
        switchOn = false;
        finished = false;
    }

    @Override
    public void onAdType(String type) {
        //是否是视频广告
        isVideo = "video".equals(type);
        //是否开启广告
        switchOn = isVideo ? 1 == activity.noviceRedBag.videoSwitch : 1 == activity.noviceRedBag.fullSwitch;
    }

    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    @Override
    public void onError() {
        if (!finished) {
            ToastUtils.showLongToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
            // On error the view is reset and a toast is shown. The timer is removed so it cannot
            // later report a completion.
            activity.resetView();
            if (null != pendingTimeout) {
                MainThreadPoster.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }
    }

    @Override
    public void onSuccess() {
        if (!finished) {
            // If the real success arrives first, the timer is removed, so onAdComplete runs once.
            activity.onAdComplete();
            if (null != pendingTimeout) {
                MainThreadPoster.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }
    }

    @Override
    public void onShow() {
        AdStatusListener.super.onShow();

        // 提示语
        if (!TextUtils.isEmpty(activity.noviceRedBag.newTips)) {
            // Shows noviceRedBag.newTips as a toast only when it is non-empty.
            ToastUtils.showToast(activity.noviceRedBag.newTips);
        }

        // 广告开关
        if (switchOn) {
            // adActivity is finished later by NewcomerRedEnvelopeGetAdListener.onAdType.
            activity.adActivity = BaseApplication.getInstance().getTopActivity();
            pendingTimeout = () -> {
                finished = true;
                activity.onAdComplete();
            };
            // The delay is given in seconds. A videoTime of 15 gives 15 * 1000L = 15000 ms, and
            // the long multiplication avoids int overflow.
            MainThreadPoster.postDelayed(pendingTimeout, isVideo ? activity.noviceRedBag.videoTime * 1000L : activity.noviceRedBag.fullTime * 1000L);//模拟广告领取成功的情况
        }
    }
}
