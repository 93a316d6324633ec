/*
 * Handles status callbacks for the ad shown when the newcomer envelope is claimed. onAdType
 * finishes the ad activity left over from NewcomerRedEnvelopeAdListener, if there is one. Success
 * and error both call presenter.noviceRedBagGet, so the claim is requested either way. If the
 * switch is on, onShow schedules a timer. The timer finishes the then-top activity and requests
 * the claim. Its finished flag stops later callbacks from requesting again.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 说明：新人福利红包
 */
class NewcomerRedEnvelopeGetAdListener implements AdStatusListener {
    final NewcomerRedEnvelopeDialogActivity2 activity;
    private boolean isVideo, switchOn, finished;
    private Runnable pendingTimeout;

    NewcomerRedEnvelopeGetAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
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
        // Closes the activity that NewcomerRedEnvelopeAdListener.onShow stored, before this ad
        // proceeds.
        if (null != activity.adActivity)
            activity.adActivity.finish();
    }

    @Override
    public void onSuccess() {
        if (!finished) {
            activity.presenter.noviceRedBagGet();
            if (null != pendingTimeout) {
                MainThreadPoster.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }
    }

    @Override
    public void onError() {
        if (!finished) {
            // An error also requests the claim, so a failed ad does not block the reward.
            activity.presenter.noviceRedBagGet();
            if (null != pendingTimeout) {
                MainThreadPoster.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }
    }

    @Override
    public void onShow() {
        if (switchOn) {
            // This local variable shadows the field and holds the activity on top when the ad
            // shows. That is why the lambda uses this.activity to reach the presenter.
            Activity activity = BaseApplication.getInstance().getTopActivity();

            pendingTimeout = () -> {
                finished = true;
                activity.finish();
                this.activity.presenter.noviceRedBagGet();
            };
            // A fullTime of 5 gives 5000 ms. The timer and a real callback can never both request
            // the claim, because each one cancels or blocks the other.
            MainThreadPoster.postDelayed(pendingTimeout, isVideo ? this.activity.noviceRedBag.videoTime * 1000L : this.activity.noviceRedBag.fullTime * 1000L);//模拟广告领取成功的情况
        }
    }

    /**
     * Loading needs no handling for this ad.
     */
    @Override
    public void onLoaded() {

    }
}
